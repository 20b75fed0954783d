package unnamed

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.solvaza.lgremote.objects.TVAppInfo
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** DeviceControls (the app's TV manager) driving the TV stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlsTest {
    @get:Rule
    val standIn = StandInTvRule()
    private val tv get() = standIn.tv
    private val tvManager = DeviceControls()
    /**
     * bindDevice is the bind callback, so DeviceControls receives whatever device the connection
     * binds.
     */
    private val connection = ConnectionManager(tvManager::bindDevice)
    private var ready = false

    private fun pair() {
        connection.startMonitoring()
        standIn.waitFor("discovery") { connection.connectedDevices().isNotEmpty() }
        connection.connect(connection.connectedDevices()[0], object : ConnectionCallback {
            override fun onDialogShown() {}
            // The PIN is sent from inside the callback, as soon as the TV asks for it.
            override fun onPositiveAction() { connection.device!!.sendPairingKey(tv.pin()) }
            override fun onConnected() { ready = true }
            override fun onNegativeAction() {}
            override fun onDismissed() {}
        })
        standIn.waitFor("pairing") { ready }
    }

    @Test
    fun keysAndTextReachTheTv() {
        pair()
        var keyboardOpen = false
        // The test waits for the keyboard callback before typing, so the text goes into an open
        // input session.
        tvManager.openKeyboard { keyboardOpen = true }
        standIn.waitFor("the keyboard") { keyboardOpen }
        tvManager.sendHomeKey()
        tvManager.sendKey(KeyAction.KeyIndex.FIVE)
        tvManager.sendKey(KeyAction.KeyIndex.INFO)
        tvManager.sendText("hi")
        tvManager.sendDel()
        tvManager.sendEnter()
        // "hi" with one delete leaves "h", and Enter submits it; the TV records each submission as
        // an entry in a list.
        standIn.waitFor("the text") { tv.submittedText() == listOf("h") }
        assertEquals(listOf("HOME", "5", "INFO"), tv.keys())
    }

    @Test
    fun volumeAndMuteStateComeBack() {
        pair()
        tvManager.sendVolumeUp()
        tvManager.sendMuteKey()
        standIn.waitFor("the mute state") { tvManager.isMuted }
        assertTrue(tv.muted())
        assertEquals(11, tv.volume())
    }

    @Test
    fun appListComesBackAndLaunchChangesForegroundApp() {
        var apps = emptyList<TVAppInfo>()
        // The listener is set before pairing, so an app list that arrives on connect is not
        // missed.
        tvManager.onEvent = { list: List<TVAppInfo> -> apps = list }
        pair()
        standIn.waitFor("the app list") { apps.isNotEmpty() && tvManager.appList.isNotEmpty() }
        assertTrue(apps.any { it.id == KnownAppsFilter.NETFLIX.appId })
        // sendKey also accepts a known app and launches it; the TV then reports that app in the
        // foreground.
        tvManager.sendKey(KnownAppsFilter.NETFLIX)
        standIn.waitFor("the launch") { tv.foregroundApp() == "netflix" }
    }

    @Test
    fun commandWhileDisconnectedAsksToConnect() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        var sent = false
        // With no device bound the block is not run, and the dialog is added to the fragment's
        // child fragment manager.
        tvManager.requireConnectedDevice(fragment) { sent = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sent)
        assertTrue(fragment.childFragmentManager.findFragmentByTag("ConnectTvRequireDialogFragment") is ConnectTvRequireDialogFragment)
    }
}
