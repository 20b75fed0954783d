// STAND-IN for Play Services TrustedTime (com.google.android.gms:play-services-time is not served).
// There are no Play services here: creating a client fails, so the app keeps using the device
// clock without a trusted sample (its "not available" path).
package com.google.android.gms.time;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TrustedTime {
  private TrustedTime() {}

  public static Task<TrustedTimeClient> createClient(Context context) {
    return Tasks.forException(new IllegalStateException("Play services time is not available"));
  }
}
