// STAND-IN for Firebase Remote Config (not served here): a real-time update, the keys it changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public class ConfigUpdate {
  private final Set<String> updatedKeys;

  public ConfigUpdate(Set<String> updatedKeys) {
    this.updatedKeys = updatedKeys;
  }

  public Set<String> getUpdatedKeys() {
    return updatedKeys;
  }
}
