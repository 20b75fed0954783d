/*
 * When invoked, reports whether the app-open preloader holds an available ad for the holder's ad
 * unit.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader

class AdAvailabilityCheck(val holder: AppOpenPlacement) : () -> Boolean {
    override fun invoke(): Boolean {
        return AppOpenAdPreloader.isAdAvailable(holder.adUnit)
    }
}
