/*
 * Reads the saved on/off flag and the comma-separated window list from the streak_noti
 * preferences. It then hands them to the scheduler again whenever one of the four system
 * broadcasts in rearmActions arrives.
 */
package co.solvaza.lgremote.streaknoti

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.CommonUtils
import unnamed.DebugLogger

/**
 * Re-arms the daily streak notification schedule on boot, app update, clock change
 * and timezone change. Failures are logged and swallowed.
 */
class StreakNotiRearmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with no action, or with an action outside rearmActions, return without touching
        // preferences.
        val action = intent.action ?: return
        if (action !in rearmActions) return
        try {
            val prefs = context.applicationContext.getSharedPreferences("streak_noti", Context.MODE_PRIVATE)
            val enabled = prefs.getBoolean("enabled", false)
            val windowCsv = prefs.getString("windows", "") ?: ""
            // A blank string gives an empty list instead of split's single empty element; "" would
            // otherwise become [""], while "a,b" gives ["a","b"].
            val windows = if (windowCsv.isBlank()) emptyList() else windowCsv.split(",")
            // The scheduler is called even when the flag is false, and the flag is passed through
            // unchanged.
            CommonUtils.scheduleStreakNotifications(context, enabled, windows, true)
        } catch (e: Exception) {
            DebugLogger.logException(e)
        }
    }

    companion object {
        private val rearmActions = setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED
        )
    }
}
