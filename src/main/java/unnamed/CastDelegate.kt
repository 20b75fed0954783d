package unnamed

import android.app.AlertDialog
import co.solvaza.lgremote.base.BaseMediaCastActivity
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import com.connectsdk.device.ConnectableDevice

/**
 * A cast screen's hold on the TV connection (BaseMediaCastActivity): its devices dialog, the
 * session that gets the TV's pairing prompts, and what runs once the TV picked is ready.
 */
class CastDelegate(val activity: BaseMediaCastActivity<*>) {
    val castManager: ConnectionManager get() = activity.castManager
    var onConnected: (() -> Unit)? = null
    var isObserving = false
    var devicesDialog: ListDevicesDialog? = null
    var pairingDialog: AlertDialog? = null

    val session = object : ConnectionCallback {
        override fun onDialogShown() {
            if (pairingDialog == null) {
                pairingDialog = AlertDialog.Builder(activity).setTitle("Pairing with TV")
                    .setMessage("Please confirm the connection on your TV").setPositiveButton("Ok", null).create()
            }
            pairingDialog?.show()
        }

        override fun onPositiveAction() {
            PairingCodeDialogFragment().show(activity.supportFragmentManager, "PairingCodeDialogFragment")
        }

        override fun onConnected() {
            pairingDialog?.dismiss()
        }

        override fun onNegativeAction() {
            pairingDialog?.dismiss()
        }

        override fun onDismissed() {
            pairingDialog?.dismiss()
        }
    }

    /** Runs onConnected each time a TV gets ready, while the screen lives. */
    suspend fun observeConnection() {
        castManager.connected.collect { ready ->
            if (ready) {
                devicesDialog?.dismissDialogSafely()
                onConnected?.invoke()
            }
        }
    }

    fun connect(device: ConnectableDevice) {
        castManager.connect(device, session)
    }
}
