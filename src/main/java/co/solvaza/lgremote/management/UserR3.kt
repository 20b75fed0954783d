/*
 * Singleton AnalyticsEvent named "user_r3" with an empty map, shared by every caller.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
object UserR3 : AnalyticsEvent("user_r3", emptyMap())
