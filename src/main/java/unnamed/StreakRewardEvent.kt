/*
 * Carries a StreakRewardType, and toString prints it as ReadyToUse(type=...).
 */
package unnamed

import co.solvaza.lgremote.objects.streak.StreakRewardType

data class StreakRewardEvent(val type: StreakRewardType) : StreakState2() {
    override fun toString(): String = "ReadyToUse(type=$type)"
}
