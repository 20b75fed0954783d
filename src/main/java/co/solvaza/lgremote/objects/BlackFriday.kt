/*
 * Pairs an enable flag with an integer session value for the BlackFriday setting.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep

@Keep
data class BlackFriday(
    val enable: Boolean,
    val session: Int
)
