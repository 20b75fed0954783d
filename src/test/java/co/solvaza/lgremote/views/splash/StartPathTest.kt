package co.solvaza.lgremote.views.splash

import android.content.Intent
import android.os.Looper
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.RemoteConfigKeys

/** The program's start from the manifest: the Application (and its remote config as the app runs), then the launcher's next screen. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity as the host does and returns the screen it opens. */
    private fun screenAfterSplash(launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aValueTheConfigServerChangesWhileTheAppRunsReachesItsKeyInTheDefaultsType() {
        // the Application's fetch at its start lands first
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRemoteConfig.setOverride("android_daily_limit_cast", "5")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, RemoteConfigKeys.dailyLimitCast.second)
        // served no more: the default again, for the tests that follow
        FirebaseRemoteConfig.setOverride("android_daily_limit_cast", null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFirstRunAsksForTheLanguageLaterRunsOpenTheMainScreen() {
        val first = screenAfterSplash()
        assertEquals(SelectLanguageActivity::class.java.name, first.component!!.className)
        assertEquals("SPLASH", first.getStringExtra("EXTRA_OPEN_FROM"))

        AppPrefsStore(app).isFirstTimeOpenApp = false
        assertEquals(MainActivity::class.java.name, screenAfterSplash().component!!.className)
    }

    @Test
    fun theSplashWaitsTheDelayTheRemoteConfigServes() {
        val before = RemoteConfigKeys.delaySplashScreen.second
        shadowOf(Looper.getMainLooper()).idle()
        // served by a fetch that lands once the splash shows, as the one at the app's start does
        System.setProperty("remoteconfig.delay_splash_screen", "30000")
        try {
            BaseApplication.instance.fetchRemoteConfig()
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
            assertNull(shadowOf(splash).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(SelectLanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            System.clearProperty("remoteconfig.delay_splash_screen")
            RemoteConfigKeys.delaySplashScreen.second = before
        }
    }

    @Test
    fun aLauncherShortcutsActionGoesThroughTheSplashToTheMainScreen() {
        AppPrefsStore(app).isFirstTimeOpenApp = false
        // as res/xml/shortcuts.xml declares the "get help" shortcut
        val shortcut = Intent(Intent.ACTION_VIEW).setClassName(app, SplashActivity::class.java.name)
            .putExtra("EXTRA_SHORTCUT_ACTION", "get_help")
        val next = screenAfterSplash(shortcut)
        assertEquals("get_help", next.getStringExtra("EXTRA_SHORTCUT_ACTION"))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_CHOOSER })
    }
}
