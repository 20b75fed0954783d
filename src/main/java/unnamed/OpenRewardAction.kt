package unnamed

import co.solvaza.lgremote.objects.streak.StreakRewardType

/** Open the cast list of the reward's media kind; the streak screen closes behind it. */
data class OpenRewardAction(val type: StreakRewardType) : StreakEffect
