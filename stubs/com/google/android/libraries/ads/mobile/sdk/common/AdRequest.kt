// STAND-IN (see MobileAds): a full-screen ad request for one ad unit.
package com.google.android.libraries.ads.mobile.sdk.common

open class AdRequest protected constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequest(adUnitId)
    }
}
