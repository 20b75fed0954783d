package co.solvaza.lgremote.views.remote

import androidx.core.view.isVisible
import co.solvaza.lgremote.MainScreenTv
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.databinding.FragmentRemoteVer2Binding
import co.solvaza.lgremote.databinding.FragmentRemoteVer2BindingW600dpImpl
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.waitFor
import com.android.billingclient.api.Purchase
import android.content.res.Resources
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RemoteConfigKeys

/** The classic remote tab driving the TV stand-in, and its daily free-use quota, which premium lifts. */
@RunWith(RobolectricTestRunner::class)
class RemoteFragmentTest {
    private val screen = MainScreenTv()

    @After
    fun stop() {
        screen.stop()
        TestConfig.restore()
    }

    @Test
    fun keysReachTheTv() {
        val activity = screen.start()
        screen.pair()
        val remote = activity.remoteFragment!!
        val pad = remote.binding!!
        val keys = remote.childFragmentManager.fragments.filterIsInstance<RemoteViewFragment>().single()
        val page = keys.binding!!
        // each button once, slower than its click throttle
        fun press(vararg buttons: View) = buttons.forEach { it.performClick(); screen.idle(600) }
        press(pad.homeBtn, pad.backBtn, pad.upBtn, pad.downBtn, pad.leftBtn, pad.rightBtn, pad.okBtn)
        press(page.inputBtn, page.menuBtn, page.exitBtn, page.ccBtn, page.playBtn, page.pauseBtn, page.backwardBtn, page.forwardBtn)
        press(page.plusVolumeBtn, page.plusVolumeBtn, page.minusVolumeBtn, page.upChannelBtn, page.upChannelBtn, page.downChannelBtn, page.muteBtn)
        // the switch shows the touch pad in place of the OK pad
        press(pad.okControlSwitch)
        touchThePad(pad)
        // the digits, on the second page
        pad.remoteViewPager.currentItem = 1
        screen.idle(600)
        val digits = remote.childFragmentManager.fragments.filterIsInstance<NumberPadViewFragment>().single().binding!!
        press(digits.sevenBtn.mainView, digits.infoBtn.mainView)
        // the keyboard: a letter, a delete, enter
        press(page.keyboardBtn)
        // the field shows once the TV has told the app that its keyboard is open
        waitFor("the TV's keyboard") { page.editText.visibility == View.VISIBLE }
        page.editText.append("a")
        page.editText.append("b")
        page.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        page.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the keys, text and sound") {
            screen.tv.keys() == listOf("HOME", "BACK", "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "INPUT", "MENU", "EXIT", "CC",
                "PLAY", "PAUSE", "REWIND", "FASTFORWARD", "RIGHT", "ENTER", "7", "INFO") &&
                screen.tv.submittedText() == listOf("a") && screen.tv.volume() == 11 && screen.tv.channel() == 2 && screen.tv.muted()
        }
        // the TV tells the app it is muted, so the next press unmutes it
        waitFor("the mute state") { activity.deviceControls.isMuted }
        // the button's click throttle counts the wall clock
        Thread.sleep(500)
        press(page.muteBtn)
        waitFor("the sound") { !screen.tv.muted() }
        press(page.powerBtn)
        waitFor("the power") { !screen.tv.power() }
    }

    @Test
    @Config(qualifiers = "w640dp-h960dp")
    fun onATabletTheRemoteIsLaidOutForItAndItsKeysReachTheTv() {
        val activity = screen.start()
        screen.pair()
        val remote = activity.remoteFragment!!
        val pad = remote.binding!!
        assertTrue(pad is FragmentRemoteVer2BindingW600dpImpl)
        val page = remote.childFragmentManager.fragments.filterIsInstance<RemoteViewFragment>().single().binding!!
        // each key tapped where it shows on the screen
        for (key in listOf(pad.homeBtn, pad.okBtn, pad.leftBtn, page.plusVolumeBtn)) {
            tapOn(pad, key)
            screen.idle(600)
        }
        // the switch widens the pad to the screen, less the tablet's margins of 52dp
        pad.okControlSwitch.performClick()
        screen.idle(600)
        val density = activity.resources.displayMetrics.density
        assertEquals(Resources.getSystem().displayMetrics.widthPixels - (104 * density).toInt(), pad.largeControl.layoutParams.width)
        touchThePad(pad)
        tapOn(pad, page.powerBtn)
        waitFor("the keys, sound and power") {
            screen.tv.keys() == listOf("HOME", "ENTER", "LEFT", "RIGHT", "ENTER") && screen.tv.volume() == 11 && !screen.tv.power()
        }
    }

    @Test
    fun withNoTvADigitAsksToConnectAndItsOkOpensTheDeviceList() {
        val activity = screen.start()
        activity.devicesDialog!!.dismiss()
        val remote = activity.remoteFragment!!
        remote.binding!!.remoteViewPager.currentItem = 1
        screen.idle(600)
        val digits = remote.childFragmentManager.fragments.filterIsInstance<NumberPadViewFragment>().single()
        digits.binding!!.sevenBtn.mainView.performClick()
        screen.idle(600)
        val prompt = digits.childFragmentManager.findFragmentByTag("ConnectTvRequireDialogFragment") as ConnectTvRequireDialogFragment
        assertFalse(activity.devicesDialog!!.isAdded)
        prompt.binding!!.okBtn.performClick()
        screen.idle(600)
        assertTrue(activity.devicesDialog!!.isAdded)
    }

    @Test
    fun usedUpControlQuotaOpensTheStoreInstead() {
        TestConfig.set(RemoteConfigKeys.dailyLimitControl, 1)
        // stores open outside tier-3 countries
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val activity = screen.start()
        val remote = activity.remoteFragment!!
        val switch = remote.binding!!.okControlSwitch
        switch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        shadowOf(activity).clearNextStartedActivities()
        switch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        val store = shadowOf(activity).nextStartedActivity
        assertTrue(store.component!!.className.contains(".directstore."))
        assertFalse(activity.quotaManager.tryConsume("daily_limit_control"))
    }

    @Test
    fun theSwitchThumbTakesTapsAndDragsWithinTheControlQuota() {
        TestConfig.set(RemoteConfigKeys.dailyLimitControl, 1)
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val activity = screen.start()
        val remote = activity.remoteFragment!!
        val thumb = remote.binding!!.switchView
        // a finger on the thumb at each x in turn, from down to up
        fun slide(vararg xs: Float) {
            val start = SystemClock.uptimeMillis()
            xs.forEachIndexed { i, x ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                thumb.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x, 0f, 0))
            }
            screen.idle(600)
        }
        // a tap shows the large control, with the day's one free use
        slide(100f, 100f)
        assertTrue(remote.okControlOn)
        slide(100f, 300f, 300f)
        assertFalse(remote.okControlOn)
        // a release between the thresholds leaves the control as it is
        slide(100f, 700f, 700f)
        assertFalse(remote.okControlOn)
        // with the free use gone, neither a tap nor a drag shows it: the store opens
        shadowOf(activity).clearNextStartedActivities()
        slide(100f, 100f)
        slide(100f, 900f, 900f)
        assertFalse(remote.okControlOn)
        assertFalse(remote.binding!!.okControlSwitch.isSelected)
        // once for the tap, once for the drag
        repeat(2) { assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains(".directstore.")) }
    }

    @Test
    fun aPurchaseLiftsTheQuotaAndHidesThePremiumButton() {
        TestConfig.set(RemoteConfigKeys.dailyLimitControl, 0)
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        val activity = screen.start()
        val remote = activity.remoteFragment!!
        assertTrue(remote.binding!!.premiumBtn.isVisible)
        // this test's own call on the billing stand-in sets the purchase, as Play would report it
        activity.billingClientManager.processAddPurchases(
            listOf(Purchase("""{"orderId":"o1","productId":"monthly2","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "")),
            false,
        )
        screen.idle(600)
        assertFalse(remote.binding!!.premiumBtn.isVisible)
        shadowOf(activity).clearNextStartedActivities()
        remote.binding!!.okControlSwitch.performClick()
        screen.idle(600)
        assertTrue(remote.okControlOn)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/** A touch [at] ms into a gesture that began at [start], at the middle of [view] (or [dx] to its right), given to the Remote tab as the screen gives it. */
private fun touchAt(pad: FragmentRemoteVer2Binding, view: View, action: Int, start: Long, at: Long, dx: Float = 0f) {
    val place = IntArray(2).also { view.getLocationInWindow(it) }
    val root = IntArray(2).also { pad.root.getLocationInWindow(it) }
    val x = place[0] - root[0] + view.width / 2f + dx
    pad.root.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, place[1] - root[1] + view.height / 2f, 0))
}

/** A tap where [view] shows on the screen. */
private fun tapOn(pad: FragmentRemoteVer2Binding, view: View) {
    val start = SystemClock.uptimeMillis()
    touchAt(pad, view, MotionEvent.ACTION_DOWN, start, 0)
    touchAt(pad, view, MotionEvent.ACTION_UP, start, 50)
}

/** On the touch pad, where the faded OK pad's keys sit: a swipe to the right from OK's place is RIGHT, a tap on LEFT's place is OK. */
private fun touchThePad(pad: FragmentRemoteVer2Binding) {
    val start = SystemClock.uptimeMillis()
    touchAt(pad, pad.okBtn, MotionEvent.ACTION_DOWN, start, 0)
    for (step in 1..3) touchAt(pad, pad.okBtn, if (step < 3) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_UP, start, step * 10L, step * 100f)
    tapOn(pad, pad.leftBtn)
}
