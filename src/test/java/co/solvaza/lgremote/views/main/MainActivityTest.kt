/*
 * Builds MainActivity and checks which fragments show. By default the remote tab is visible, cast
 * is hidden and the bottom bar shows; selecting the cast item swaps the two. With
 * RemoteConfigKeys.enableNewHomeUi set true before the build, Home V2 shows, the remote fragment
 * is absent and the bar is gone.
 */
package co.solvaza.lgremote.views.main

import android.os.Looper
import android.view.View
import co.solvaza.lgremote.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigKeys

/** The main screen hosts the tabs, or Home V2 when remote config selects it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tabsBack() {
        // The flag sits in a shared object; left true, it would turn on Home V2 for later tests in
        // the same process.
        RemoteConfigKeys.enableNewHomeUi.second = false
    }

    @Test
    fun theRemoteTabShowsFirstAndTheBottomBarSwitchesTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted fragment transactions so visibility is settled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.remoteFragment!!.isVisible)
        assertTrue(activity.castFragment!!.isHidden)
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.visibility)

        // Setting selectedItemId goes through the bar's selection handling, as a tap would.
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
        // Under Home V2 the remote tab is never created, not merely hidden.
        assertNull(activity.remoteFragment)
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)
    }
}
