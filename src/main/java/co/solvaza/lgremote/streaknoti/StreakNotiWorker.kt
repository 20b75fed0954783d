/*
 * Runs one check of whether a daily streak notification is due now and, if so, posts it. It reads
 * the flag, window list, today's opened windows and the last open day, and asks SdkUtils2 for a
 * due window index. These are reduced to a Skip or Due decision. On Due the notification for that
 * window is posted, and only a successful post marks the window opened for today and logs a push
 * event. Every path, caught exceptions included, reports success, so WorkManager never retries a
 * run.
 */
package co.solvaza.lgremote.streaknoti

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Calendar
import unnamed.AnalyticsTracker
import unnamed.DebugLogger
import unnamed.Due
import unnamed.NotificationTimes
import unnamed.SdkUtils2
import unnamed.Skip
import unnamed.SkipReason
import unnamed.StreakDecision
import unnamed.StreakNotifier
import unnamed.StreakPrefs

class StreakNotiWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            val prefs = StreakPrefs(applicationContext)
            val sp = prefs.sp

            // Current time
            val now = Calendar.getInstance()
            // Minutes since local midnight; at 14:35 this is 14*60+35 = 875.
            val nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            val nowMillis = now.timeInMillis
            val calendar = Calendar.getInstance().apply { timeInMillis = nowMillis }
            // Local day number: UTC millis are shifted by the zone and DST offsets, then
            // floor-divided by 86,400,000 ms per day, so pre-epoch times still round down. At
            // 01:00 local in UTC+2 the raw UTC value falls on the previous day, but the shift
            // moves it onto the local day.
            val dayKey = Math.floorDiv(
                nowMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
                1000L * 60 * 60 * 24
            )

            val noti = StreakNotifier(applicationContext)
            // Config
            val enabled = sp.getBoolean("enabled", false)
            val windowCsv = sp.getString("windows", "") ?:  ""
            val windows = if (windowCsv.isBlank()) emptyList() else windowCsv.split(",")
            val window = 60  // minutes
            val openedSet = prefs.getOpenedWindows(dayKey)
            val lastOpenDay = sp.getLong("last_open_day", 0L)
            // Zero means no day was ever stored; any stored day at or after today counts as
            // already opened.
            val alreadyOpenedToday = (lastOpenDay != 0L) && (lastOpenDay >= dayKey)
            val notifPermEnabled = noti.isNotificationEnabled()

            // A null result means no window matched, and the decision below treats it as nothing
            // due.
            val idx = SdkUtils2.findWindowIndex(windows, window, nowMinutes, openedSet)

            // Conditions are tested in this order, and the first one that holds names the skip
            // reason. A disabled schedule reports DISABLED even if notifications are also off.
            val decision: StreakDecision = when {
                !enabled -> Skip(SkipReason.DISABLED)
                idx == null -> Skip(SkipReason.NO_DUE_WINDOW)
                alreadyOpenedToday -> Skip(SkipReason.ALREADY_OPENED)
                !notifPermEnabled -> Skip(SkipReason.NOTIFS_OFF)
                else -> Due(idx)
            }

            when (decision) {
                is Skip -> return Result.success()
                is Due -> {
                    val order = decision.windowIndex
                    // The window index selects the title and body string resources, so it must be
                    // a valid index into NOTI_TEXTS.
                    val (titleRes, bodyRes) = NotificationTimes.NOTI_TEXTS[order]
                    val title = applicationContext.getString(titleRes)
                    val body = applicationContext.getString(bodyRes)
                    val posted = noti.showStreakNotification(order, title, body)
                    // Nothing is recorded when posting fails, so the window is not marked opened
                    // for today.
                    if (posted) {
                        prefs.markOpened(decision.windowIndex, dayKey)
                        // The tracker is fetched from the singleton component through the entry
                        // point below, because this worker has no injected fields.
                        EntryPointAccessors.fromApplication(applicationContext, StreakNotiEntryPoint::class.java)
                            .analyticsTracker()
                            .logEvent(DailyStreakNotiPushEvent())
                    }
                }
            }
        } catch (ex: Exception) {
            DebugLogger.logException(ex)
        }
        // Skip, Due and caught exceptions all return success, so this worker never reports failure
        // or asks for a retry.
        return Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StreakNotiEntryPoint {
        fun analyticsTracker(): AnalyticsTracker
    }
}
