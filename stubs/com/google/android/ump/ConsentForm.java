// STAND-IN for UMP's ConsentForm (see UserMessagingPlatform): no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
