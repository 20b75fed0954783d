package co.solvaza.lgremote

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.main.MainActivity
import com.connectsdk.discovery.DiscoveryManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn

/** Runs the main looper (100 ms of its clock at a time) until [condition] holds; fails after 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/**
 * The main screen, started as the launcher starts it, with the TV stand-in on 127.0.0.1 (tv.hosts
 * points the app at it); a person's steps to pick the TV in the device list and type its PIN.
 */
class MainScreenTv(pairing: TvStandIn.Pairing = TvStandIn.Pairing.PIN) {
    val tv = TvStandIn(0, pairing)
    lateinit var activity: MainActivity

    fun start(): MainActivity {
        System.setProperty("tv.hosts", "127.0.0.1:" + tv.start())
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle(1000)
        return activity
    }

    fun stop() {
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun devicesDialog() = activity.supportFragmentManager.findFragmentByTag("DEVICES_DIALOG") as? ListDevicesDialog

    fun pinDialog() =
        activity.supportFragmentManager.findFragmentByTag("PairingCodeDialogFragment") as? PairingCodeDialogFragment

    /** Taps the first TV of the device list (the device list is open). */
    fun pickTv() {
        waitFor("the TV in the device list") {
            devicesDialog()?.view?.findViewById<RecyclerView>(R.id.listDevices)?.findViewHolderForAdapterPosition(0) != null
        }
        devicesDialog()!!.requireView().findViewById<RecyclerView>(R.id.listDevices)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Types pin into the pairing dialog and confirms it. */
    fun enterPin(pin: String) {
        waitFor("the PIN dialog") { pinDialog()?.binding != null }
        val binding = pinDialog()!!.binding!!
        binding.passcodeEdt.setText(pin)
        binding.confirmBtn.performClick()
    }

    fun pair() {
        pickTv()
        // the TV shows its PIN once the app has asked it to pair
        waitFor("the TV's PIN") { tv.pin() != null }
        enterPin(tv.pin())
        waitFor("pairing") { activity.deviceControls.device != null }
    }
}
