package co.solvaza.lgremote.base

import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import unnamed.CastDelegate
import unnamed.CastManager
import androidx.viewbinding.ViewBinding
import unnamed.ResultCallback
import unnamed.activityScope
import unnamed.dismissSafely
import unnamed.launchJob

abstract class BaseMediaCastActivity<T : ViewBinding>(clazz: Class<*>) :
    BaseActivity<T>(clazz),
    ResultCallback {
    var castManager: CastManager? = null
    /**
     * Created on first use; onDestroy will create it even if it was never used before.
     */
    private val castDelegate by lazy {
        CastDelegate(this)
    }

    fun showDeviceListDialog(onConnected: () -> Unit) {
        val delegate = castDelegate
        val activity = delegate.activity
        delegate.castManager.start()
        delegate.onConnected = onConnected
        // The flag keeps one connection observer per delegate across repeated calls.
        if (!delegate.isObserving) {
            delegate.isObserving = true
            activityScope(activity).launchJob {
                delegate.observeConnection()
            }
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag("DEVICES_DIALOG")
        // Returns when the dialog is already visible, but onConnected has still been replaced by
        // this call.
        if (fragment != null && fragment.isVisible) {
            return
        }
        delegate.devicesDialog?.let { dismissSafely(it) }
        val dialog = ListDevicesDialog()
        dialog.onDeviceSelected = { device ->
            dialog.dismiss()
            delegate.connect(device)
        }
        delegate.devicesDialog = dialog
        activityScope(activity).launchJob {
            delegate.devicesDialog?.show(activity.supportFragmentManager, "DEVICES_DIALOG")
        }
    }

    override fun onSuccess() {
        castDelegate.castManager.stop()
    }

    /**
     * Sends the given code to the current device as its pairing key; does nothing when there is no
     * device.
     */
    override fun onError(pairingCode: String) {
        val manager = castDelegate.castManager
        manager.device?.sendPairingKey(
            pairingCode
        )
    }

    override fun onDestroy() {
        castDelegate.apply {
            // Clears the shared session only when it belongs to this delegate, so another screen's
            // session is kept.
            if (castManager.currentSession == session) {
                castManager.currentSession = null
            }
            onConnected = null
            pairingDialog?.dismiss()
            pairingDialog = null
            devicesDialog?.let { dismissSafely(it) }
            devicesDialog = null
        }
        super.onDestroy()
    }


}
