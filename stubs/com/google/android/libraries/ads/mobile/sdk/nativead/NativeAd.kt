// STAND-IN (see MobileAds): a loaded native ad; the stand-in never loads one.
package com.google.android.libraries.ads.mobile.sdk.nativead

class NativeAd private constructor() {
    fun destroy() {}
}
