/*
 * Singleton AnalyticsEvent named "user_r1" with an empty map, shared by every caller.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
object UserR1 : AnalyticsEvent("user_r1", emptyMap())
