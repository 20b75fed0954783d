package unnamed

import co.solvaza.lgremote.views.streak.DailyStreakActivity

/**
 * The streak screen's rewarded ads were watched (kind 0: the ads of a [ShowRewardAction]; kind 1:
 * the ad of a [ClaimRewardAction], or none could be shown): the view model grants the placement.
 */
class StreakActionHandler(val activity: DailyStreakActivity, val action: StreakEffect, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.viewModel.onRewardEarned((action as ShowRewardAction).placement)
            else -> activity.viewModel.onRewardEarned((action as ClaimRewardAction).placement)
        }
    }
}
