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
    fun getOpenedWindows(dayKey: Long): Set<Int> = sp.windowsOn("opened", dayKey.toString())

    fun markOpened(windowIndex: Int, dayKey: Long) = sp.markWindow("opened", dayKey.toString(), windowIndex)
}

/**
 * The windows stored as "<name>_windows" for [day] (StreakPrefs, WorldCupNotiStore); none when
 * "<name>_day" holds another day.
 */
fun SharedPreferences.windowsOn(name: String, day: String): Set<Int> {
    if (getString("${name}_day", null) != day) return emptySet()
    return getStringSet("${name}_windows", null).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()
}

/** Adds [windowIndex] to the windows stored for [day], which becomes the stored day. */
fun SharedPreferences.markWindow(name: String, day: String, windowIndex: Int) {
    val marked = windowsOn(name, day) + windowIndex
    edit {
        putString("${name}_day", day)
        putStringSet("${name}_windows", marked.map { it.toString() }.toSet())
    }
}
