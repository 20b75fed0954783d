/*
 * Calls the network callbacks that activities register with the shadowed ConnectivityManager. A
 * DirectStoreStreakActivity told onLost, with the active network cleared, must start
 * NoNetworkActivity. A NoNetworkActivity told onAvailable must finish.
 */
package co.solvaza.lgremote.views.nonetwork

import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import co.solvaza.lgremote.views.directstore.streak.DirectStoreStreakActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** A store opens the no-network screen when the network is lost; the screen closes when it returns. */
@RunWith(RobolectricTestRunner::class)
class NoNetworkActivityTest {
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private val network: Network = ShadowNetwork.newInstance(7)

    /**
     * A copy of the callbacks registered so far, taken after the activity's setup has added its
     * own.
     */
    private fun callbacks() = shadowOf(connectivity).networkCallbacks.toList()

    @Test
    fun losingTheNetworkInAStoreOpensTheScreen() {
        val store = Robolectric.buildActivity(DirectStoreStreakActivity::class.java).setup().get()
        // No active network is left, so any check made during onLost finds none.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        callbacks().forEach { it.onLost(network) }
        // The started activity is read only after the looper runs the work the callback posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NoNetworkActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
    }

    @Test
    fun theScreenClosesWhenANetworkIsBack() {
        val screen = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        // Every registered callback gets onAvailable, the screen's own among them.
        callbacks().forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
