/*
 * Checks the streak reminder worker under Robolectric, from scheduling to posted notifications.
 * Each test schedules through CommonUtils.scheduleStreakNotifications, reads back the unique work
 * named "streak_noti_heartbeat", and inspects what the shadowed NotificationManager received.
 * WorkerRuns.start runs before each test and WorkerRuns.end after it, and scheduling and period
 * runs go through WorkerRuns in between. The tests cover four cases: a due window posts once with
 * a splash tap intent, an app opened today suppresses the reminder, a boot broadcast re-arms the
 * work, and a disabled setting cancels it.
 */
package co.solvaza.lgremote.streaknoti

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import co.solvaza.lgremote.R
import co.solvaza.lgremote.WorkerRuns
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CommonUtils
import unnamed.DailyOpenPrefs

/** The streak reminder: scheduled as the app does, run by WorkManager's test driver at noon. */
@RunWith(RobolectricTestRunner::class)
class StreakNotiWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Shadow of the manager: allNotifications lists everything posted, and manager.cancelAll
     * empties it between runs.
     */
    private val notifications = shadowOf(manager)

    @Before
    fun setUp() = WorkerRuns.start(app)

    @After
    fun tearDown() = WorkerRuns.end()

    /**
     * The result is nullable, so callers assert the work exists with !!; a re-enqueue yields a
     * different id.
     */
    private fun heartbeat() = WorkerRuns.uniqueWork(app, "streak_noti_heartbeat")

    @Test
    fun aDueWindowPostsTheReminderOnceAndItsTapOpensTheSplash() {
        // The class runs at noon, so "12:00" is the due window; it is the second entry, which the
        // window extra of 1 confirms below.
        CommonUtils.scheduleStreakNotifications(app, true, listOf("08:00", "12:00", "22:00"), false)
        // the first run starts on enqueue
        val id = heartbeat()!!.id

        // single() fails on zero or on two or more notifications, so this checks the reminder
        // posted exactly once.
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.streak_noti_title_2), posted.extras.getString("android.title"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("co.solvaza.lgremote.views.splash.SplashActivity", tap.component!!.className)
        assertTrue(tap.getBooleanExtra("from_streak_noti", false))
        assertEquals(1, tap.getIntExtra("streak_noti_window", -1))

        // the window was used today: the next run skips it
        manager.cancelAll()
        WorkerRuns.runPeriod(app, id)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun noReminderOnceTheAppWasOpenedToday() {
        val now = Calendar.getInstance()
        // Local day number: epoch millis plus zone and daylight offsets, floor-divided by
        // 86,400,000 ms. For example, at 23:00 local in UTC+2 the UTC time is 21:00; adding 2 h
        // keeps the quotient on the local date. floorDiv rounds negative sums down.
        val today = Math.floorDiv(
            now.timeInMillis + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET),
            86_400_000L,
        )
        // commit() writes synchronously, so the value is stored before scheduling starts the first
        // run.
        DailyOpenPrefs(app).prefs.edit().putLong("last_open_day", today).commit()
        CommonUtils.scheduleStreakNotifications(app, true, listOf("12:00"), false)
        // the first run starts on enqueue; it and the next period post nothing
        WorkerRuns.runPeriod(app, heartbeat()!!.id)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theRearmReceiverSchedulesFromTheSavedSettings() {
        CommonUtils.scheduleStreakNotifications(app, true, listOf("18:00", "20:00"), false)
        // first keeps the pre-broadcast id, so a different id afterwards proves new work replaced
        // the old.
        WorkerRuns.uniqueWork(app, "streak_noti_heartbeat")!!.id.let { first ->
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            // Broadcast delivery runs on the main looper; idling lets the receiver finish before
            // the work is read.
            shadowOf(app.mainLooper).idle()
            // re-armed: the heartbeat is enqueued again as new work
            val rearmed = heartbeat()!!
            assertEquals(WorkInfo.State.ENQUEUED, rearmed.state)
            assertTrue(rearmed.id != first)
        }

        // With "enabled" set to false in the saved settings, the timezone broadcast must cancel
        // the heartbeat rather than re-arm it.
        app.getSharedPreferences("streak_noti", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).commit()
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()
        assertEquals(WorkInfo.State.CANCELLED, heartbeat()!!.state)
    }
}
