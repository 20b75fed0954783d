// STAND-IN (see MobileAds): the state of each mediation adapter after start; none here.
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationStatus(val adapterStatusMap: Map<String, Any>)
