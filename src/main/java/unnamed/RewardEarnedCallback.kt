package unnamed

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

/** A rewarded ad's reward, logged (kind 7: the streak's ads, whose grant follows the ad's close). */
class RewardEarnedCallback(val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        DebugLogger.logWithTag("reward earned (kind $kind): ${item.amount} ${item.type}", AdsManager.TAG)
    }
}
