// STAND-IN (see MobileAds): what a preloader keeps ready: ads for one request, up to bufferSize.
package com.google.android.libraries.ads.mobile.sdk.common

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest

class PreloadConfiguration(val request: BannerAdRequest, val bufferSize: Int)
