// STAND-IN for Google's UMP consent SDK (com.google.android.ump:user-messaging-platform is not
// served). There is no consent server: consent is "not required" here, so the update succeeds at
// once, ads may be requested, no form is shown, and the privacy options form is not available
// unless the setting ump.privacyOptionsRequired (system property) is true: then the privacy
// options form counts as shown and closed at once, as there is no form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  public static final String PRIVACY_OPTIONS_REQUIRED = "ump.privacyOptionsRequired";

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

  /** Where the privacy options are not required there is no form: the listener gets an error. */
  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    if (getConsentInformation(activity).getPrivacyOptionsRequirementStatus()
        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
      listener.onConsentFormDismissed(null);
      return;
    }
    listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
  }
}
