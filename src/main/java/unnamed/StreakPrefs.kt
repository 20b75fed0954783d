package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The streak reminder's file "streak_noti": the settings that scheduling saves ("enabled",
 * "windows"), the local day of the last app open ("last_open_day", written by DailyOpenPrefs) and
 * the windows already notified on the current local day.
 */
class StreakPrefs(context: Context) {
    val sp: SharedPreferences = context.applicationContext.getSharedPreferences("streak_noti", Context.MODE_PRIVATE)

    /** The windows notified on local day [dayKey]; none when those stored belong to another day. */
    fun getOpenedWindows(dayKey: Long): Set<Int> {
        if (sp.getLong(KEY_OPENED_DAY, Long.MIN_VALUE) != dayKey) return emptySet()
        return sp.getStringSet(KEY_OPENED_WINDOWS, null).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()
    }

    fun markOpened(windowIndex: Int, dayKey: Long) {
        val opened = getOpenedWindows(dayKey) + windowIndex
        sp.edit {
            putLong(KEY_OPENED_DAY, dayKey)
            putStringSet(KEY_OPENED_WINDOWS, opened.map { it.toString() }.toSet())
        }
    }

    private companion object {
        const val KEY_OPENED_DAY = "opened_day"
        const val KEY_OPENED_WINDOWS = "opened_windows"
    }
}
