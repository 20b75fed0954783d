package unnamed

import android.content.Context
import co.solvaza.lgremote.management.UserR1
import co.solvaza.lgremote.management.UserR3
import co.solvaza.lgremote.management.UserR7
import co.solvaza.lgremote.management.UserRetentionEvent

class RetentionEventTracker(
    private val appPreferences: AppPrefsStore,
    context: Context
) {

    companion object {
        /**
         * Days 1, 3 and 7 also log their own event. The generic retention event is logged for
         * every day value.
         */
        fun sendRetentionEvent(day: Int) {
            when (day) {
                1 -> {
                    Analytics.logEvent(UserR1)
                }
                3 -> {
                    Analytics.logEvent(UserR3)
                }
                7 -> {
                    Analytics.logEvent(UserR7)
                }
            }
            Analytics.logEvent(UserRetentionEvent(day.toString()))
        }
    }

}
