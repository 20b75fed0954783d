// STAND-IN (see MobileAds): a banner request for one ad unit and size, with the network's extras.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.os.Bundle

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize, val googleExtras: Bundle?) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        private var googleExtras: Bundle? = null

        fun setGoogleExtrasBundle(extras: Bundle) = apply { googleExtras = extras }

        fun build() = BannerAdRequest(adUnitId, adSize, googleExtras)
    }
}
