/*
 * Models each streak flow state as a sealed class, so a when over StreakStep can cover every case
 * without an else branch.
 */
package co.solvaza.lgremote.objects.streak

import androidx.annotation.Keep

/**
 * Discrete states the streak flow visits.
 */
@Keep
sealed class StreakStep {
    /**
     * Intro is a single object that carries no day number.
     */
    object Intro : StreakStep()

    data class Current(val day: Int) : StreakStep()

    data class AtRisk(val day: Int) : StreakStep()

    data class Protected(val day: Int) : StreakStep()

    data class Congrats(val day: Int) : StreakStep()

    data class RewardOpen(val day: Int) : StreakStep()

    data class RewardReady(val day: Int) : StreakStep()

    /**
     * Only this step pairs the day with a StreakRewardType.
     */
    data class RewardReveal(
        val type: StreakRewardType,
        val day: Int,
    ) : StreakStep()

    data class Ended(val day: Int) : StreakStep()
}
