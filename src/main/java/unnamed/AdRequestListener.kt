/*
 * Declares two ways to get an ad: load it with a callback, or create it directly.
 */
package unnamed

interface AdRequestListener {
  fun loadAd(context: ads_mobile_sdk.d33, request: ads_mobile_sdk.z1, options: AdOptions, callback: com.facebook.login.k)

  fun createAd(context: ads_mobile_sdk.d33, request: ads_mobile_sdk.z1, options: AdOptions): AdInstance

  /**
   * Does nothing unless overridden.
   */
  fun onAdComponent(adComponent: AdComponent) {}
}
