package com.velrilia.appsflyer

/** The in-app broadcasts that carry AppsFlyer's conversion and deep-link data, and their extras. */
object AFConstant {
    const val CONVERSION_DATA_RESULT = "com.velrilia.appsflyer.CONVERSION_DATA_RESULT"
    const val DEEP_LINK_RESULT = "com.velrilia.appsflyer.DEEP_LINK_RESULT"
    const val PARAM_VALUE = "value"
    const val PARAM_ERROR = "error"
}
