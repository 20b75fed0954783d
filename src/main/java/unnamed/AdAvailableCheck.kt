/*
 * Exposes, as a no-argument function, whether NativeAdPreloader has an ad ready for the loader's
 * preloader.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdPreloader

internal class AdAvailableCheck(private val loader: AdLoader) :
    Function0<Any?> {
    override fun invoke(): Any {
        return NativeAdPreloader.isAdAvailable(loader.preloader)
    }
}
