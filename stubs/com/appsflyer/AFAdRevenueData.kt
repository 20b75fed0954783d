// STAND-IN for the AppsFlyer SDK (see AppsFlyerLib): one ad revenue report.
package com.appsflyer

class AFAdRevenueData(
    val monetizationNetwork: String,
    val mediationNetwork: MediationNetwork,
    val currencyIso4217Code: String,
    val revenue: Double,
)
