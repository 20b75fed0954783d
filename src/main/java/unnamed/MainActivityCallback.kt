package unnamed

import android.content.Intent
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.streak.DailyStreakActivity
import kotlin.jvm.functions.Function0

/** Callbacks bound to MainActivity; [kind] selects which one runs. */
class MainActivityCallback(val activity: MainActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Opens the daily streak screen when the streak manager allows it
                if (activity.streakManager.shouldRefreshTimeZone()) {
                    // The mark is recorded before launching, so even a failed launch counts as
                    // shown and shouldRefreshTimeZone is not asked to open the screen again.
                    val manager = activity.streakManager
                    manager.cachedZoneOffset = manager.currentTimeZoneOffset()
                    try {
                        activity.startActivity(Intent(activity, DailyStreakActivity::class.java))
                    } catch (e: Exception) {
                        // A failed launch is logged and swallowed, so the callback always returns
                        // Unit.
                        logException(e)
                    }
                }
                Unit
            }

            1 -> {
                MainActivity.performAction(activity)
                Unit
            }

            // Kinds 2 to 4 return view model collaborators rather than Unit, which is why the
            // return type is Any.
            2 -> activity.defaultViewModelProviderFactory
            3 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
