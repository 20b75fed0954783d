/*
 * Analytics event app_shortcut_click that sends the given action string under the key action.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class AppShortcutEvent(action : String) : AnalyticsEvent("app_shortcut_click", mapOf("action" to action))
