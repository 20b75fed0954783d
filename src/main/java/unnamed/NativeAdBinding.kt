package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/** Hands a loaded native ad to its container view. */
fun NativeAdView.bindNativeAd(ad: NativeAd) {
    registerNativeAd(ad, null)
}
