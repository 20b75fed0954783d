// STAND-IN for Firebase Remote Config (not served here): a failed real-time update.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
  public FirebaseRemoteConfigException(String message) {
    super(message);
  }
}
