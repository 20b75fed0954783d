package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback

// Обработчик событий полноэкранной rewarded-рекламы.
class RewardedAdCallbacks(
    val dismissCallback: DispatchCallable,
    val eventSink: RewardedAdLoader,
    val adParams: Map<*, *>,
    val rewardedAd: RewardedAd,
) : RewardedAdEventCallback {

    // Вызывается, когда полноэкранная реклама была закрыта.
    override fun onAdDismissedFullScreenContent() {
        // Dismissal and a failed show run the same callback, so whoever waits on it resumes on
        // either outcome.
        dismissCallback()
    }

    // Вызывается, когда полноэкранная реклама не смогла показаться.
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        dismissCallback()
    }

    // Вызывается, когда полноэкранная реклама зафиксировала показ.
    override fun onAdImpression() {
        // The impression carries the loader's ad unit id together with the request parameters
        // given at construction.
        Analytics.logImpression(ImpressionEvent(eventSink.adUnitId, adParams))
    }

    // Вызывается, когда объявление принесло доход.
    override fun onAdPaid(value: AdValue) {
        // Передаём в аналитику доход, источник ответа, формат и id рекламного блока.
        Analytics.logAdRevenue(value, CoroutineResults.adSourceOf(rewardedAd.responseInfo), "rewarded", eventSink.adUnitId)
    }
}
