package unnamed

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback

/**
 * Shows a polled rewarded ad of [placement] on the UI thread; [onClosed] runs when it is closed or
 * fails to show. Without an ad nothing shows (the caller goes on without one).
 */
class RewardedShowTask(
    val ad: RewardedAd?,
    val loader: RewardedLoader,
    val placement: String,
    val activity: Activity,
    val onClosed: () -> Unit,
    val extraInfo: MutableMap<String, String>,
    val onRewardEarned: RewardEarnedCallback,
) : Runnable {
    override fun run() {
        val ad = ad ?: return
        ad.adEventCallback = object : RewardedAdEventCallback {
            override fun onAdDismissedFullScreenContent() = onClosed()

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) = onClosed()
        }
        DebugLogger.logWithTag("show $placement (${loader.adUnitId}) $extraInfo", AdsManager.TAG)
        ad.show(activity, onRewardEarned)
    }
}
