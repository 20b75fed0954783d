package co.solvaza.lgremote

import android.app.Activity
import android.content.Intent
import android.os.Looper
import co.solvaza.lgremote.views.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore

/**
 * The program from its launcher intent, as the host starts it, for a user who chose a language on
 * an earlier run: the splash runs its timers and opens the main screen.
 */
object MainScreenStart {
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        AppPrefsStore(app).isFirstTimeOpenApp = false
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        repeat(3) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            if (activity is MainActivity) {
                idle()
                return activity
            }
            idle(10)
            intent = shadowOf(activity).nextStartedActivity ?: error("${cls.simpleName} opened no screen")
        }
        error("the main screen did not open")
    }
}
