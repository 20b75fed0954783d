// STAND-IN (see MobileAds): why a request got no ad.
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: Int, val message: String) {
    companion object {
        const val NO_FILL = 3

        /** The only answer the stand-in gives: there is no ad server, so nothing fills. */
        internal fun noFill(adUnitId: String) = LoadAdError(NO_FILL, "No ad to show for $adUnitId.")
    }
}
