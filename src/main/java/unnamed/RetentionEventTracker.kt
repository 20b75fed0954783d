/*
 * Counts app opens and sends retention analytics by the number of whole days since first install.
 * trackAppOpening raises the open count and saves the current time as the install time when none
 * is read yet. It sends a day's events only when that day number differs from the last tracked
 * one.
 */
package unnamed

import android.content.Context
import co.solvaza.lgremote.management.UserR1
import co.solvaza.lgremote.management.UserR3
import co.solvaza.lgremote.management.UserR7
import co.solvaza.lgremote.management.UserRetentionEvent

class RetentionEventTracker(
    private val appPreferences: AppPrefsStore,
    context: Context
) {

    private val prefs = context.getPreferences()

    /**
     * Counts this app open, and on the first open of each later day since install logs that day's
     * retention event (once per day number).
     */
    fun trackAppOpening() {
        appPreferences.setCountOpenApp(appPreferences.getOpenAppCount() + 1)
        val now = System.currentTimeMillis()
        var installedAt = prefs.getLong(appPreferences.firstInstallTime, 0L)
        if (installedAt == 0L) {
            installedAt = now
            appPreferences.putLong(now, appPreferences.firstInstallTime)
        }
        // Days since install, rounded down: 36 hours gives day 1, and the first 24 hours give day
        // 0, which sends nothing.
        val day = ((now - installedAt) / 86_400_000L).toInt()
        if (day > 0 && prefs.getInt(appPreferences.lastTrackedDay, 0) != day) {
            appPreferences.putInt(day, appPreferences.lastTrackedDay)
            sendRetentionEvent(day)
        }
    }

    companion object {
        /**
         * Days 1, 3 and 7 also log their own event. Every day, including those three, logs the
         * generic retention event with the day number as text.
         */
        fun sendRetentionEvent(day: Int) {
            when (day) {
                1 -> {
                    Analytics.logEvent(UserR1)
                }
                3 -> {
                    Analytics.logEvent(UserR3)
                }
                7 -> {
                    Analytics.logEvent(UserR7)
                }
            }
            Analytics.logEvent(UserRetentionEvent(day.toString()))
        }
    }

}
