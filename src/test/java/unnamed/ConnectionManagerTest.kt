package unnamed

import android.os.Looper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn

/** Finding and pairing a TV (by PIN or on the TV's screen) through ConnectionManager, against the TV stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val tv = TvStandIn(0, TvStandIn.Pairing.PIN)
    private var bound: ConnectableDevice? = null
    private val connection = ConnectionManager { bound = it }
    private val calls = mutableListOf<String>()
    private val session = object : ConnectionCallback {
        override fun onDialogShown() { calls += "confirm" }
        override fun onPositiveAction() { calls += "pin" }
        override fun onConnected() { calls += "connected" }
        override fun onNegativeAction() { calls += "failed" }
        override fun onDismissed() { calls += "disconnected" }
    }

    @Before
    fun startTv() {
        System.setProperty("tv.hosts", "127.0.0.1:" + tv.start())
        DiscoveryManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopTv() {
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun discoverAndConnect() {
        connection.startMonitoring()
        waitFor("discovery") { connection.connectedDevices().isNotEmpty() }
        connection.connect(connection.connectedDevices()[0], session)
        waitFor("the PIN prompt") { "pin" in calls }
    }

    @Test
    fun discoveredTvPairsByPin() {
        discoverAndConnect()
        connection.device!!.sendPairingKey(tv.pin())
        waitFor("pairing") { "connected" in calls }
        assertEquals("LG Electronics", bound!!.manufacturer)
        assertEquals(listOf("pin", "connected"), calls)
    }

    @Test
    fun wrongPinIsRefused() {
        discoverAndConnect()
        connection.device!!.sendPairingKey("0000".takeIf { it != tv.pin() } ?: "1111")
        waitFor("the refusal") { "failed" in calls }
        assertNull(bound)
        assertNull(connection.device)
    }

    @Test
    fun tvAskingOnItsScreenRefusesWhenDeclinedAndPairsWhenAccepted() {
        val promptTv = TvStandIn(0, TvStandIn.Pairing.PROMPT)
        System.setProperty("tv.hosts", "127.0.0.1:" + promptTv.start())
        try {
            connection.startMonitoring()
            waitFor("discovery") { connection.connectedDevices().isNotEmpty() }
            val device = connection.connectedDevices()[0]
            connection.connect(device, session)
            waitFor("the prompt") { "confirm" in calls }
            promptTv.confirmPairing(false)
            waitFor("the refusal") { "failed" in calls }
            assertNull(bound)

            connection.connect(device, session)
            waitFor("the prompt again") { calls.size == 3 }
            promptTv.confirmPairing(true)
            waitFor("pairing") { "connected" in calls }
            assertEquals(listOf("confirm", "failed", "confirm", "connected"), calls)
            assertSame(device, bound)
        } finally {
            promptTv.stop()
        }
    }
}
