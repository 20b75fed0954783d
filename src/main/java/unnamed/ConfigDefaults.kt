package unnamed

import co.solvaza.library.objects.MyPair

/**
 * Remote config switches with their defaults, read where the flow branches: the onboarding after
 * the language step runs the native-ads flow while ONBOARD_NATIVE_ADS holds, else the older flow.
 */
object ConfigDefaults {
    val ONBOARD_NATIVE_ADS = MyPair("onboard_native_ads", true)
}
