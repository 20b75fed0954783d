package co.solvaza.lgremote.views.main

import android.os.Looper
import android.view.View
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import org.junit.After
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

/** The main screen hosts the tabs, or Home V2 when remote config selects it; the store at launch. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tabsBack() {
        RemoteConfigKeys.enableNewHomeUi.second = false
        TestConfig.restore()
    }

    @Test
    fun theRemoteTabShowsFirstAndTheBottomBarSwitchesTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.remoteFragment!!.isVisible)
        assertTrue(activity.castFragment!!.isHidden)
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.visibility)

        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_cast
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.castFragment!!.isVisible)
        assertTrue(activity.remoteFragment!!.isHidden)
    }

    @Test
    fun homeV2ReplacesTheTabsWhenRemoteConfigSelectsIt() {
        RemoteConfigKeys.enableNewHomeUi.second = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.homeV2Fragment!!.isVisible)
        assertNull(activity.remoteFragment)
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)
    }

    @Test
    fun onALaterRunClosingTheDevicesListOpensTheStoreWhenRemoteConfigAsks() {
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        TestConfig.set(RemoteConfigKeys.dsFirstEnable, "true")
        AppPrefsStore(RuntimeEnvironment.getApplication()).isOnboarded = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.devicesDialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.getStringExtra("KEY_DS_CONDITION") == "AtLaunch" })
    }
}
