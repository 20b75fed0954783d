package unnamed

import com.connectsdk.device.ConnectableDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

/** Finding and pairing a TV (by PIN or on the TV's screen) through ConnectionManager, against the TV stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    @get:Rule
    val standIn = StandInTvRule()
    private val tv get() = standIn.tv
    private var bound: ConnectableDevice? = null
    /**
     * bound is set only when the manager binds a device, so it stays null after any refused
     * pairing.
     */
    private val connection = ConnectionManager { bound = it }
    private val calls = mutableListOf<String>()
    private val session = object : ConnectionCallback {
        override fun onDialogShown() { calls += "confirm" }
        override fun onPositiveAction() { calls += "pin" }
        override fun onConnected() { calls += "connected" }
        override fun onNegativeAction() { calls += "failed" }
        override fun onDismissed() { calls += "disconnected" }
    }

    private fun discoverAndConnect() {
        connection.startMonitoring()
        standIn.waitFor("discovery") { connection.connectedDevices().isNotEmpty() }
        connection.connect(connection.connectedDevices()[0], session)
        standIn.waitFor("the PIN prompt") { "pin" in calls }
    }

    @Test
    fun discoveredTvPairsByPin() {
        discoverAndConnect()
        // The PIN comes from the TV itself, so the test needs no fixed value.
        connection.device!!.sendPairingKey(tv.pin())
        standIn.waitFor("pairing") { "connected" in calls }
        assertEquals("LG Electronics", bound!!.manufacturer)
        assertEquals(listOf("pin", "connected"), calls)
    }

    @Test
    fun wrongPinIsRefused() {
        discoverAndConnect()
        // Sends 0000 unless that is the real PIN, and 1111 in that case, so the key is always
        // wrong.
        connection.device!!.sendPairingKey("0000".takeIf { it != tv.pin() } ?: "1111")
        standIn.waitFor("the refusal") { "failed" in calls }
        assertNull(bound)
        assertNull(connection.device)
    }

    @Test
    fun tvAskingOnItsScreenRefusesWhenDeclinedAndPairsWhenAccepted() {
        val promptTv = TvStandIn(0, TvStandIn.Pairing.PROMPT)
        // start returns the new TV's port, and naming it in tv.hosts points discovery at this TV
        // instead of the rule's.
        System.setProperty("tv.hosts", "127.0.0.1:" + promptTv.start())
        try {
            connection.startMonitoring()
            standIn.waitFor("discovery") { connection.connectedDevices().isNotEmpty() }
            val device = connection.connectedDevices()[0]
            connection.connect(device, session)
            standIn.waitFor("the prompt") { "confirm" in calls }
            promptTv.confirmPairing(false)
            standIn.waitFor("the refusal") { "failed" in calls }
            assertNull(bound)

            connection.connect(device, session)
            // Three entries (confirm, failed, confirm) mean the second prompt has arrived.
            standIn.waitFor("the prompt again") { calls.size == 3 }
            promptTv.confirmPairing(true)
            standIn.waitFor("pairing") { "connected" in calls }
            assertEquals(listOf("confirm", "failed", "confirm", "connected"), calls)
            assertSame(device, bound)
        } finally {
            // Stopped in finally, so this TV's server ends even when an assertion fails.
            promptTv.stop()
        }
    }
}
