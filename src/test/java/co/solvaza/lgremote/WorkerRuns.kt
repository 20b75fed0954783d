package co.solvaza.lgremote

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * For the workers' tests: WorkManager's test driver, and the workers' clock (the device's local
 * time) set to about noon through the default time zone.
 */
object WorkerRuns {
    private var savedZone: TimeZone? = null

    fun start(context: Context) {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
        // the Application's start-up work (remote config applied, reminders set as it says) ends
        // before a test schedules its own
        shadowOf(Looper.getMainLooper()).idle()
        savedZone = TimeZone.getDefault()
        val minuteOfDayUtc = Math.floorMod(System.currentTimeMillis() / 60_000L, 24 * 60L)
        val offsetMinutes = Math.floorMod(12 * 60L - minuteOfDayUtc + 12 * 60L, 24 * 60L) - 12 * 60L
        TimeZone.setDefault(SimpleTimeZone((offsetMinutes * 60_000L).toInt(), "Test/Noon"))
    }

    fun end() {
        savedZone?.let { TimeZone.setDefault(it) }
    }

    /** The one work scheduled under [name], once the run it may be in has ended. */
    fun uniqueWork(context: Context, name: String): WorkInfo? = runBlocking {
        withTimeout(10_000) {
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow(name)
                .first { works -> works.none { it.state == WorkInfo.State.RUNNING } }
        }
    }.singleOrNull()

    private fun awaitRunEnd(context: Context, id: UUID) = runBlocking {
        withTimeout(10_000) {
            WorkManager.getInstance(context).getWorkInfoByIdFlow(id).first { it?.state != WorkInfo.State.RUNNING }
        }
    }

    /**
     * A periodic work's first run starts when it is enqueued; this waits for the run under way, lets
     * the next period pass and waits until that run has ended.
     */
    fun runPeriod(context: Context, id: UUID) {
        awaitRunEnd(context, id)
        WorkManagerTestInitHelper.getTestDriver(context)!!.setPeriodDelayMet(id)
        awaitRunEnd(context, id)
    }
}
