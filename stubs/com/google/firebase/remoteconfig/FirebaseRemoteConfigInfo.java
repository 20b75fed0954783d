// STAND-IN for Firebase Remote Config (not served here): the fetch status the app reads.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
  int getLastFetchStatus();
}
