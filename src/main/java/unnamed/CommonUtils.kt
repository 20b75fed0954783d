/*
 * Provides app-wide helpers: null checks that throw descriptive exceptions, a dp-to-pixel
 * conversion, theme color lookup, directory-ensuring file builders, and streak notification
 * scheduling. getThemeColor shares one lazily created TypedValue across calls and overwrites it on
 * each lookup. scheduleStreakNotifications first stores the enabled flag and window list in the
 * "streak_noti" preferences. It then either cancels or enqueues the single "streak_noti_heartbeat"
 * periodic job through WorkManager. The CommonUtils object forwards to the top-level scheduling
 * function for callers that use the object form.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.core.content.edit
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import co.solvaza.lgremote.streaknoti.StreakNotiWorker

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Scratch value written by every getThemeColor call; it is null until the first call.
 */
var tempTypedValue: TypedValue? = null

fun requireSet(element: Any?, javaType: Class<*>) {
    if (element == null) {
        throw IllegalStateException(javaType.getCanonicalName() + " must be set")
    }
}

fun <T> checkProvided(provided: T) {
    if (provided == null) {
        throw NullPointerException("Cannot return null from a non- @Provides method")
    }
}

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.getResources().getDisplayMetrics()
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Adding 0.5 before truncating rounds to the nearest
    // pixel, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
    return (TypedValue.applyDimension(
        1,
        dp.toFloat(),
        displayMetrics,
    ) + 0.5f).toInt()
}

fun getThemeColor(context: Context, attrColor: Int, defaultColor: Int): Int {
    if (tempTypedValue == null) {
        tempTypedValue = TypedValue()
    }
    // An unresolved attribute, a type other than integer or string, or any thrown exception all
    // fall through to defaultColor.
    try {
        val theme = context.theme
        if (theme != null &&
            theme.resolveAttribute(attrColor, tempTypedValue, true)
        ) {
            // Integer types hold the color itself; strings refer to a color resource.
            if (tempTypedValue!!.type >= TypedValue.TYPE_FIRST_INT &&
                tempTypedValue!!.type <= TypedValue.TYPE_LAST_INT
            ) {
                return tempTypedValue!!.data
            } else if (tempTypedValue!!.type == TypedValue.TYPE_STRING) {
                return context.getResources().getColor(tempTypedValue!!.resourceId)
            }
        }
    } catch (e: Exception) {
    }

    return defaultColor
}

// Five-bit field starting at the given shift.
fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x0000001F

fun getOrCreateFile(path: String, name: String): File {
    val dir = File(path)
    // A plain file occupying the directory path is deleted so mkdirs can create the directory
    // there; the returned File itself is not created on disk.
    if (dir.isFile()) {
        dir.delete()
    }
    if (!dir.exists()) {
        dir.mkdirs()
    }

    return File(dir, name)
}

fun getOrCreateTempFile(path: String, name: String): File {
    val dir = File(path)
    if (dir.isFile()) {
        dir.delete()
    }
    if (!dir.exists()) {
        dir.mkdirs()
    }

    // Same directory handling as getOrCreateFile, but ".temp" is appended, so name "log" yields
    // "log.temp".
    return File(dir, name + ".temp")
}

fun scheduleStreakNotifications(
    context: Context,
    enabled: Boolean,
    windows: List<*>,
    guiding: Boolean,
) {
    // Preferences are saved before scheduling, so a disabled state is stored too; windows [8, 20]
    // are saved as "8,20".
    context.getApplicationContext().getSharedPreferences("streak_noti", Context.MODE_PRIVATE)
        .edit {
            putBoolean("enabled", enabled)
            putString("windows", windows.joinToString(","))
        }

    val scheduler = WorkManager.getInstance(context.getApplicationContext())

    // Disabling cancels the unique heartbeat and skips enqueueing.
    if (!enabled) {
        scheduler.cancelUniqueWork("streak_noti_heartbeat")
        return
    }

    // Heartbeat repeats every 30 minutes.
    val workRequest =
        PeriodicWorkRequest.Builder(StreakNotiWorker::class.java, 30L, TimeUnit.MINUTES).build()

    // With guiding the existing heartbeat is cancelled and enqueued again, restarting its period;
    // otherwise UPDATE keeps the existing work and updates its request.
    scheduler.enqueueUniquePeriodicWork(
        "streak_noti_heartbeat",
        if (guiding) {
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
        } else {
            ExistingPeriodicWorkPolicy.UPDATE
        },
        workRequest,
    )
}

/** The object form `CommonUtils.x(...)` the callers use for the functions of this file. */
object CommonUtils {
    @JvmStatic fun scheduleStreakNotifications(context: Context, enabled: Boolean, windows: List<*>, guiding: Boolean) =
        unnamed.scheduleStreakNotifications(context, enabled, windows, guiding)
}
