/*
 * Checks the worker that posts the World Cup notification, run under Robolectric. Each test starts
 * WorkerRuns against the application before anything is enqueued. setUp writes an enabled config
 * snapshot to shared preferences, with its windows and messages. runHeartbeat enqueues the unique
 * periodic work and then lets WorkerRuns run it, so the shadow NotificationManager afterwards
 * holds whatever the worker posted. tearDown ends WorkerRuns and restores TestConfig, so values
 * one test sets do not carry into the next.
 */
package co.solvaza.lgremote.worldcup

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.WorkerRuns
import co.solvaza.lgremote.objects.WorldCupMessage
import co.solvaza.lgremote.objects.WorldCupNotiConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppForegroundPrefs
import unnamed.RemoteConfigKeys

/**
 * The World Cup message: config snapshot and heartbeat as the app's config fetch leaves them, run
 * under WorkManager's test scheduler at noon; the fetch schedules the heartbeat while enabled.
 */
@RunWith(RobolectricTestRunner::class)
class WorldCupNotiWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the real notification service; the tests read posted notifications from it.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        WorkerRuns.start(app)
        // One window at 12:00 and two messages, the second with a body of a single space. The
        // posting test expects exactly one notification, titled Kick-off with id 7, so message 8
        // is never the one posted under this config.
        val config = WorldCupNotiConfig(
            windows = listOf("12:00"),
            messages = listOf(WorldCupMessage(7, "Kick-off", "The match starts now."), WorldCupMessage(8, "Blank", " ")),
        )
        // commit writes synchronously, so the snapshot is stored before setUp returns and before
        // any work is enqueued.
        app.getSharedPreferences("worldcup_noti_config_snapshot", Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", true)
            .putString("config_json", Gson().toJson(config))
            .commit()
    }

    @After
    fun tearDown() {
        WorkerRuns.end()
        TestConfig.restore()
    }

    /** The heartbeat as the config fetch enqueues it; its first run starts at once. */
    private fun runHeartbeat() {
        // UPDATE keeps a single heartbeat under this name: enqueuing again updates the existing
        // request instead of adding a second one.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "worldcup_noti_heartbeat",
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequest.Builder(WorldCupNotiWorker::class.java, 30L, TimeUnit.MINUTES).build(),
        )
        WorkerRuns.uniqueWork(app, "worldcup_noti_heartbeat")
    }

    @Test
    fun aDueWindowPostsAMessageWhoseTapOpensTheSplash() {
        runHeartbeat()
        val posted = notifications.allNotifications.single()
        assertEquals("Kick-off", posted.extras.getString("android.title"))
        assertEquals("wc", posted.channelId)
        // The shadow keeps the Intent the PendingIntent was built from, so the tap target and its
        // extras can be checked without sending it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("co.solvaza.lgremote.views.splash.SplashActivity", tap.component!!.className)
        assertTrue(tap.getBooleanExtra("wc_from_worldcup", false))
        assertEquals(7, tap.getIntExtra("wc_noti_id", 0))
    }

    @Test
    fun nothingWhileTheUserIsInTheApp() {
        // Sets the foreground flag through the same preferences the worker reads, so the heartbeat
        // run must post nothing.
        AppForegroundPrefs(app).prefs.edit().putBoolean("app_foreground", true).commit()
        runHeartbeat()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theConfigFetchSchedulesTheHeartbeatOnlyWhileEnabled() {
        // Setting the enable key takes the path the config fetch takes. The assertions show that
        // this enqueues the heartbeat, and that turning the key off cancels it while the unique
        // work keeps a record in CANCELLED state.
        TestConfig.set(RemoteConfigKeys.worldcupNotiEnable, true)
        assertEquals(WorkInfo.State.ENQUEUED, WorkerRuns.uniqueWork(app, "worldcup_noti_heartbeat")!!.state)
        TestConfig.set(RemoteConfigKeys.worldcupNotiEnable, false)
        assertEquals(WorkInfo.State.CANCELLED, WorkerRuns.uniqueWork(app, "worldcup_noti_heartbeat")!!.state)
    }
}
