package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The World Cup worker's file "worldcup_noti_store": the windows fired on the current day (key
 * "yyyy-MM-dd"), beside the foreground flag and time that AppForegroundPrefs writes.
 */
class WorldCupNotiStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("worldcup_noti_store", Context.MODE_PRIVATE)

    /** The windows fired on [dayKey]; none when those stored belong to another day. */
    fun firedWindows(dayKey: String): Set<Int> = prefs.windowsOn("fired", dayKey)

    fun markFired(windowIndex: Int, dayKey: String) = prefs.markWindow("fired", dayKey, windowIndex)
}
