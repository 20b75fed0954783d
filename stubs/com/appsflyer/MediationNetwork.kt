// STAND-IN for the AppsFlyer SDK (see AppsFlyerLib): the mediation networks an ad revenue names.
package com.appsflyer

enum class MediationNetwork {
    GOOGLE_ADMOB,
    APPLOVIN_MAX,
    IRONSOURCE,
    APPODEAL,
    ADMOST,
    TOPON_PTE,
    TOPON,
    TRADPLUS,
    YANDEX,
    CHARTBOOST,
    CUSTOM_MEDIATION,
}
