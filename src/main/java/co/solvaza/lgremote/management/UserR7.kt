/*
 * Singleton AnalyticsEvent named "user_r7" with an empty map, shared by every caller.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
object UserR7 : AnalyticsEvent("user_r7", emptyMap())
