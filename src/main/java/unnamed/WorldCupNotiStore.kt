package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The World Cup worker's file "worldcup_noti_store": the windows fired on the current day (key
 * "yyyy-MM-dd"), beside the foreground flag and time that AppForegroundPrefs writes.
 */
class WorldCupNotiStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("worldcup_noti_store", Context.MODE_PRIVATE)

    /** The windows fired on [dayKey]; none when those stored belong to another day. */
    fun firedWindows(dayKey: String): Set<Int> {
        if (prefs.getString(KEY_FIRED_DAY, null) != dayKey) return emptySet()
        return prefs.getStringSet(KEY_FIRED_WINDOWS, null).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()
    }

    fun markFired(windowIndex: Int, dayKey: String) {
        val fired = firedWindows(dayKey) + windowIndex
        prefs.edit {
            putString(KEY_FIRED_DAY, dayKey)
            putStringSet(KEY_FIRED_WINDOWS, fired.map { it.toString() }.toSet())
        }
    }

    private companion object {
        const val KEY_FIRED_DAY = "fired_day"
        const val KEY_FIRED_WINDOWS = "fired_windows"
    }
}
