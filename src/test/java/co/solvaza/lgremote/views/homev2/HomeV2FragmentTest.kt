package co.solvaza.lgremote.views.homev2

import co.solvaza.lgremote.MainScreenTv
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RemoteConfigKeys

/** The Home V2 screen (remote config enable_new_home_ui) driving the TV stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeV2FragmentTest {
    private val screen = MainScreenTv()

    @Before
    fun homeV2() {
        FirebaseRemoteConfig.setOverride("enable_new_home_ui", "true")
        RemoteConfigKeys.enableNewHomeUi.second = true
    }

    @After
    fun stop() {
        screen.stop()
        FirebaseRemoteConfig.setOverride("enable_new_home_ui", "false")
        RemoteConfigKeys.enableNewHomeUi.second = false
    }

    @Test
    fun keysAndAppButtonsReachTheTv() {
        val activity = screen.start()
        screen.pair()
        val home = activity.homeV2Fragment!!.binding!!
        home.homeBtn.performClick()
        screen.idle(600)
        home.netflixBtn.performClick()
        screen.waitFor("the key and the app") { screen.tv.keys().contains("HOME") && screen.tv.foregroundApp() == "netflix" }
    }

    @Test
    fun withoutTvAControlAsksToConnect() {
        val activity = screen.start()
        val home = activity.homeV2Fragment!!
        home.binding!!.homeBtn.performClick()
        screen.idle(600)
        assertTrue(home.childFragmentManager.findFragmentByTag("ConnectTvRequireDialogFragment") is ConnectTvRequireDialogFragment)
        assertEquals(emptyList<String>(), screen.tv.keys())
    }

    @Test
    fun backFromATabReturnsHomeAndBackAtHomeDropsTheTvAndLeaves() {
        val activity = screen.start()
        screen.pair()
        activity.homeV2Fragment!!.binding!!.settingsBtn.performClick()
        screen.idle(600)
        assertTrue(activity.settingFragment!!.isVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        screen.idle(600)
        assertTrue(activity.homeV2Fragment!!.isVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        screen.idle(600)
        assertNull(activity.deviceControls.device)
        assertTrue(activity.isFinishing)
    }
}
