package co.solvaza.lgremote.customViews.listdevicesdialog

import co.solvaza.lgremote.MainScreenTv
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.tv.TvStandIn

/**
 * The device list the main screen opens: pick the TV, pair by PIN; a wrong PIN is refused and asked
 * again; a TV that asks on its own screen pairs once accepted there; the TV paired is connected
 * again by the next main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ListDevicesDialogTest {
    private var screen = MainScreenTv()

    @After
    fun stop() = screen.stop()

    @Test
    fun pickedTvPairsByPinAfterAWrongOne() {
        val activity = screen.start()
        screen.pickTv()
        waitFor("the PIN dialog") { screen.pinDialog()?.binding != null }
        screen.enterPin(if (screen.tv.pin() == "0000") "1111" else "0000")
        waitFor("the refusal") { activity.mainViewModel.connectionManager.device == null && screen.pinDialog() == null }
        assertNull(activity.deviceControls.device)

        if (screen.devicesDialog()?.isAdded != true) activity.showDevicesDialog()
        screen.pair()
        assertEquals("LG Electronics", activity.deviceControls.device!!.manufacturer)
    }

    @Test
    fun aTvThatAsksOnItsScreenPairsOnceAcceptedThere() {
        screen = MainScreenTv(TvStandIn.Pairing.PROMPT)
        val activity = screen.start()
        screen.pickTv()
        waitFor("the app's note to confirm on the TV") { activity.mainViewModel.dialog?.isShowing == true }
        screen.tv.confirmPairing(true)
        waitFor("pairing") { activity.deviceControls.device != null }
        assertNull(screen.pinDialog())
    }

    @Test
    fun theTvPairedBeforeIsReconnectedByTheNextMainScreenWithoutAPin() {
        val first = screen.start()
        screen.pair()
        first.mainViewModel.connectionManager.device!!.disconnect()
        waitFor("the disconnect") { first.deviceControls.device == null }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the TV knows the app's key: no PIN is asked this time
        waitFor("the reconnect") { first.deviceControls.device != null }
        assertNull(screen.pinDialog())
    }
}
