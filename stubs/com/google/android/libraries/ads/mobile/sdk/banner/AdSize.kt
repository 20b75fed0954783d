// STAND-IN (see MobileAds): a banner's size in dp.
package com.google.android.libraries.ads.mobile.sdk.banner

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
