package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The foreground flag and last-foreground time; the World Cup worker reads them from this file (its store). */
class AppForegroundPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("worldcup_noti_store", Context.MODE_PRIVATE)
}
