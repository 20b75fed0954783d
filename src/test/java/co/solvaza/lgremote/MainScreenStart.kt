package co.solvaza.lgremote

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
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

    /**
     * The manifest's content providers (Firebase's start), which the host creates with the process
     * and Robolectric does not: here after the Application, before any screen.
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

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
