/*
 * During splash, starts a delay job of delayMillis and waits for an ad to load, then waits for
 * that job before showing the ad with position aoa_cold_start. The splash ends directly when no ad
 * loads or showAd returns false.
 */
package unnamed

import co.solvaza.lgremote.base.BaseLgSplashActivity
import java.lang.ref.WeakReference

/**
 * AOA (App Open Ad) loader — loads ad during splash and shows if available.
 */
class SplashAdLoader(
    val activity: BaseLgSplashActivity,
    val adUnitId: String,
    val startTime: Long,
    val activityRef: WeakReference<BaseLgSplashActivity>,
    val delayMillis: Long
) {
    suspend fun load(scope: TaskScope) {
        val loadJob = startJob(scope, null, null, SplashTimerTask(delayMillis, null), 3)
        val adsManager = activity.adsManager()
        val adLoaded = awaitAdLoaded(adsManager, adUnitId, startTime, 200L)
        loadJob.join()
        // If the activity was already collected, returns without finishing the splash.
        val current = activityRef.get() ?: return
        if (adLoaded) {
            val shown = AdsManager.showAd(
                activity.adsManager(),
                current,
                adUnitId,
                mutableMapOf("position" to "aoa_cold_start"),
                { BaseLgSplashActivity.finishSplash(activity) }
            )
            // When showAd returns true, ending the splash is left to the callback passed to it.
            if (!shown) {
                BaseLgSplashActivity.finishSplash(activity)
            }
        } else {
            BaseLgSplashActivity.finishSplash(activity)
        }
    }
}
