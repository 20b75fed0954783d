// STAND-IN (see MobileAds): why a full-screen ad could not be shown.
package com.google.android.libraries.ads.mobile.sdk.common

class FullScreenContentError(val code: Int, val message: String)
