// Stand-in: plain replacement for the newer Google Mobile Ads SDK's NativeAdView (the SDK is not
// served): the container that a native ad's views sit in. No ad ever loads into it.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var nativeAd: NativeAd? = null
        private set

    fun registerNativeAd(ad: NativeAd, mediaView: MediaView?) {
        nativeAd = ad
    }
}
