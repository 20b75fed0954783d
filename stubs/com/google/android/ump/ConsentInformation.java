// STAND-IN for UMP's ConsentInformation (see UserMessagingPlatform): consent is not required; the
// privacy options are required only where the setting ump.privacyOptionsRequired is true.
package com.google.android.ump;

import android.app.Activity;

/**
 * Consent status only ever becomes NOT_REQUIRED: requestConsentInfoUpdate ignores its arguments
 * and always calls onSuccess, unlike UMP, which queries a server and can call onFailure.
 */
public class ConsentInformation {
  public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

  public static final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;

    private ConsentStatus() {}
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }

  private int consentStatus = ConsentStatus.UNKNOWN;

  ConsentInformation() {}

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    consentStatus = ConsentStatus.NOT_REQUIRED;
    onSuccess.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return consentStatus == ConsentStatus.NOT_REQUIRED;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    if (consentStatus == ConsentStatus.UNKNOWN) return PrivacyOptionsRequirementStatus.UNKNOWN;
    return Boolean.getBoolean(UserMessagingPlatform.PRIVACY_OPTIONS_REQUIRED)
        ? PrivacyOptionsRequirementStatus.REQUIRED
        : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }
}
