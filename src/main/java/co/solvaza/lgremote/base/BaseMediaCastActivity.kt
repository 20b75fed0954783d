/*
 * Adds device casting to activities. showDeviceListDialog starts device monitoring, stores the
 * onConnected callback and starts connection observation once per delegate. It then shows a device
 * list dialog unless one is already visible, and picking a device dismisses that dialog and
 * connects. As a ResultCallback it cancels pairing on success and sends the given code as the
 * pairing key on error. Destruction detaches the delegate's session, callback and dialogs.
 */
package co.solvaza.lgremote.base

import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import com.connectsdk.device.ConnectableDevice
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CastDelegate
import unnamed.ConnectionManager
import androidx.viewbinding.ViewBinding
import unnamed.ResultCallback
import unnamed.dismissDialogSafely

abstract class BaseMediaCastActivity<T : ViewBinding>(clazz: Class<*>) :
    BaseActivity<T>(clazz),
    ResultCallback {
    @Inject
    lateinit var castManager: ConnectionManager
    /**
     * Created on first use, which is the first dialog, callback or onDestroy.
     */
    private val castDelegate by lazy {
        CastDelegate(this)
    }

    fun showDeviceListDialog(onConnected: () -> Unit) {
        val delegate = castDelegate
        val activity = delegate.activity
        delegate.castManager.startMonitoring()
        delegate.onConnected = onConnected
        // Guards against a second collector when the dialog is opened again.
        if (!delegate.isObserving) {
            delegate.isObserving = true
            activity.lifecycleScope.launch {
                delegate.observeConnection()
            }
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag("DEVICES_DIALOG")
        // A visible dialog with this tag is kept, and the new callback still replaces the old one.
        if (fragment != null && fragment.isVisible) {
            return
        }
        // Drops any earlier dialog before creating the new one.
        delegate.devicesDialog?.dismissDialogSafely()
        val dialog = ListDevicesDialog()
        dialog.onResult = { device, _ ->
            dialog.dismiss()
            delegate.connect(device as ConnectableDevice)
        }
        delegate.devicesDialog = dialog
        activity.lifecycleScope.launch {
            delegate.devicesDialog?.show(activity.supportFragmentManager, "DEVICES_DIALOG")
        }
    }

    override fun onSuccess() {
        castDelegate.castManager.cancelPairing()
    }

    override fun onError(pairingCode: String) {
        val manager = castDelegate.castManager
        // Nothing is sent when the manager has no device.
        manager.device?.sendPairingKey(
            pairingCode
        )
    }

    override fun onDestroy() {
        castDelegate.apply {
            // Clears the shared active session only when it is this delegate's session.
            if (castManager.activeSession == session) {
                castManager.activeSession = null
            }
            onConnected = null
            pairingDialog?.dismiss()
            pairingDialog = null
            devicesDialog?.dismissDialogSafely()
            devicesDialog = null
        }
        super.onDestroy()
    }


}
