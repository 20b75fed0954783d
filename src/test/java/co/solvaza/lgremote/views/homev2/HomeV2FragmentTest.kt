/*
 * Tests drive the Home V2 remote through MainScreenTv and check what the TV records: key names,
 * submitted text, volume, channel, mute, foreground app and power. Before each test both the
 * remote config override and RemoteConfigKeys.enableNewHomeUi are set to true. After each test
 * both are set back to false and the screen is stopped, so later tests see the old home. Tests
 * that expect commands to arrive call pair() first; the unpaired test expects a connect request
 * and no keys.
 */
package co.solvaza.lgremote.views.homev2

import co.solvaza.lgremote.MainScreenTv
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.views.remote.NumberPadViewFragment
import co.solvaza.lgremote.waitFor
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
    /**
     * Each test gets its own instance, because JUnit builds a new test object per test; start,
     * pair, idle and stop all go through it.
     */
    private val screen = MainScreenTv()

    @Before
    fun homeV2() {
        FirebaseRemoteConfig.setOverride("enable_new_home_ui", "true")
        // The override and the key's second value are both switched on here; stop() switches both
        // off again.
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
        // each button once, slower than its click throttle
        fun press(vararg buttons: View) = buttons.forEach { it.performClick(); screen.idle(600) }
        press(home.homeBtn, home.backBtn, home.upBtn, home.downBtn, home.leftBtn, home.rightBtn, home.okBtn)
        press(home.volumeUpBtn, home.volumeUpBtn, home.volumeDownBtn, home.channelUpBtn, home.channelUpBtn, home.channelDownBtn, home.muteBtn)
        // the number pad sheet
        press(home.numberPadBtn)
        // The sheet is shown by the activity's fragment manager, but its number pad sits in the
        // sheet's child fragments.
        val sheet = activity.supportFragmentManager.findFragmentByTag("HomeV2NumberPadSheet") as HomeV2NumberPadSheet
        press(sheet.childFragmentManager.fragments.filterIsInstance<NumberPadViewFragment>().single().binding!!.threeBtn.mainView)
        sheet.dismiss()
        // the keyboard: a letter, a delete, enter
        press(home.keyboardBtn)
        waitFor("the TV's keyboard") { screen.tv.keyboardOpen() }
        // After "a" and "b" are typed, DEL removes "b" and the send action submits the rest, which
        // is why the TV expects submittedText ["a"].
        home.editText.append("a")
        home.editText.append("b")
        home.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        home.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the keys, text and sound") {
            // The keys list has no volume, channel or mute entries; those are checked through
            // their own counters. The "3" comes from the number pad sheet.
            screen.tv.keys() == listOf("HOME", "BACK", "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "3") &&
                screen.tv.submittedText() == listOf("a") && screen.tv.volume() == 11 && screen.tv.channel() == 2 && screen.tv.muted()
        }
        for ((button, app) in listOf(home.netflixBtn to "netflix", home.youtubeBtn to "youtube.leanback.v4", home.primeVideoBtn to "amazon")) {
            press(button)
            waitFor(app) { screen.tv.foregroundApp() == app }
        }
        press(home.powerBtn)
        waitFor("the power") { !screen.tv.power() }
    }

    @Test
    fun withoutTvAControlAsksToConnect() {
        val activity = screen.start()
        val home = activity.homeV2Fragment!!
        home.binding!!.homeBtn.performClick()
        screen.idle(600)
        // The dialog is looked up in the home fragment's child manager, not the activity's.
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
        // The second back press, made at home, must clear the connected device as well as finish
        // the activity.
        assertNull(activity.deviceControls.device)
        assertTrue(activity.isFinishing)
    }
}
