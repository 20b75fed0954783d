package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The local day of the last app open ("last_open_day"), in the file the streak reminder worker reads. */
class DailyOpenPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("streak_noti", Context.MODE_PRIVATE)
}
