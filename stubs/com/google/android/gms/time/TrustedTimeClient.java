// STAND-IN for Play Services TrustedTime (not served): the client type the app keeps; never created here.
package com.google.android.gms.time;

public interface TrustedTimeClient {
  /** Trusted Unix time in ms, or null when no trusted sample is available. */
  Long computeCurrentUnixEpochMillis();
}
