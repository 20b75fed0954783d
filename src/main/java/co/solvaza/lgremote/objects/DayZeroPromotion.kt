/*
 * Holds a Long countdownDuration, an enabled flag, and weekly and yearly item strings.
 */
package co.solvaza.lgremote.objects

data class DayZeroPromotion(
    val countdownDuration: Long,
    val enabled: Boolean,
    val weeklyItem: String,
    val yearlyItem: String,
)
