/*
 * Runs as a WorkManager job that decides whether to post one World Cup notification right now. It
 * reads a config snapshot as JSON from shared preferences, using defaults when that fails. It then
 * looks for a due time window not yet fired today and checks the enabled flag, recent foreground
 * use and whether the system allows notifications. When every check passes, it shows a random
 * non-blank message, records the window as fired under today's date key and logs a fired event.
 * Any exception is logged, and the job still reports success.
 */
package co.solvaza.lgremote.worldcup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.solvaza.lgremote.objects.WorldCupNotiConfig
import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Calendar
import java.util.Locale
import unnamed.DebugLogger
import unnamed.EventSink
import unnamed.FireMessage
import unnamed.FireOutcome
import unnamed.NotificationRenderer
import unnamed.SdkUtils2
import unnamed.Skip
import unnamed.SkipReason
import unnamed.WorldCupNotiStore

class WorldCupNotiWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * Lets the worker fetch the singleton EventSink from Hilt through EntryPointAccessors, because
     * its constructor receives no injected dependencies.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependencyEntryPoint {
        fun eventSink(): EventSink
    }

    override suspend fun doWork(): Result {
        try {
            val ctx = applicationContext
            val snapshotPrefs =
                ctx.applicationContext.getSharedPreferences("worldcup_noti_config_snapshot", Context.MODE_PRIVATE)

            // A missing JSON string, a null parse result or any parse exception all fall back to
            // WorldCupNotiConfig.default().
            val config: WorldCupNotiConfig = try {
                val json = snapshotPrefs.getString("config_json", null)
                if (json != null) Gson().fromJson<WorldCupNotiConfig>(json, ConfigTypeToken().type)
                    ?: WorldCupNotiConfig.default()
                else WorldCupNotiConfig.default()
            } catch (e: Exception) {
                WorldCupNotiConfig.default()
            }

            val calendar = Calendar.getInstance()
            // Minutes since local midnight. For example, 14:30 gives 14*60+30 = 870, the scale
            // used to compare against the configured windows.
            val nowMinutes =
                calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            val now = System.currentTimeMillis()
            // Calendar.MONTH is zero-based, hence the +1. The key ties fired windows to the
            // current local day.
            val todayKey = String.format(
                Locale.US, "%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
            )

            val store = WorldCupNotiStore(ctx)
            val renderer = NotificationRenderer(ctx)
            val snapshotEnabled = snapshotPrefs.getBoolean("enabled", false)
            // Receives the windows, the grace minutes, the current minute and the windows already
            // fired today. A null result ends in a NO_DUE_WINDOW skip.
            val dueWindow = SdkUtils2.findWindowIndex(
                config.windows,
                config.graceMinutes,
                nowMinutes,
                store.firedWindows(todayKey),
            )
            val storePrefs = store.prefs
            // The user counts as active while the app is in the foreground
            // or if it left the foreground within the suppress window.
            val appActive = if (!storePrefs.getBoolean("app_foreground", false)) {
                // A negative gap falls outside the range and counts as inactive. With no stored
                // time, the default 0L makes the gap far larger than the limit. For example, 30
                // suppress minutes allow at most 1,800,000 ms.
                val sinceForeground = now - storePrefs.getLong("last_foreground_at", 0L)
                sinceForeground in 0L..config.activeSuppressMinutes * 60000L
            } else {
                true
            }
            val notifsAllowed = renderer.notificationManager.areNotificationsEnabled()

            // Blank bodies are dropped before the random pick, so a pool that is empty or all
            // blank ends in EMPTY_POOL.
            val candidates = config.messages.filter { it.body.isNotBlank() }
            // Checks run in this order, and the first one that fails sets the skip reason. A
            // message is drawn only after all of them pass.
            val outcome: FireOutcome = when {
                !snapshotEnabled -> Skip(SkipReason.DISABLED)
                dueWindow == null -> Skip(SkipReason.NO_DUE_WINDOW)
                appActive -> Skip(SkipReason.USER_ACTIVE)
                !notifsAllowed -> Skip(SkipReason.NOTIFS_OFF)
                else -> {
                    val msg = candidates.randomOrNull()
                    if (msg == null) Skip(SkipReason.EMPTY_POOL)
                    else FireMessage(dueWindow, msg)
                }
            }

            when (outcome) {
                is Skip -> {}
                is FireMessage -> {
                    renderer.show(outcome.windowIndex, outcome.message)
                    // Recording the window under todayKey puts it in the fired set that the next
                    // run passes to findWindowIndex.
                    store.markFired(outcome.windowIndex, todayKey)
                    EntryPointAccessors.fromApplication(ctx, DependencyEntryPoint::class.java).eventSink()
                        .logEvent(WorldCupNotiFiredEvent(outcome.message.id, outcome.windowIndex))
                }
            }
        } catch (e: Exception) {
            // Errors are only logged. Result.success() is returned in every case, so WorkManager
            // does not retry the job.
            DebugLogger.logException(e)
        }
        return Result.success()
    }
}
