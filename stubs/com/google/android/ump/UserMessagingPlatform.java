// STAND-IN for Google's UMP consent SDK (com.google.android.ump:user-messaging-platform is not
// served). There is no consent server: consent is "not required" here, so the update succeeds at
// once, ads may be requested, no form is shown, and the privacy options form is not available.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {}

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) consentInformation = new ConsentInformation();
    return consentInformation;
  }

  /** No form is required, so the listener is told at once, without an error. */
  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  /** With consent not required there is no privacy options form: the listener gets an error. */
  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
  }
}
