package unnamed

import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril
import com.connectsdk.device.ConnectableDevice

/** Two-argument callback that forwards to one of several receivers, chosen by [kind]. */
class LambdaDispatcher3 : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val receiver: Any?

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Each kind expects its own receiver and argument types; a mismatch throws ClassCastException.
     * Any other kind does nothing.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            2 -> {
                val activity = receiver as DirectStoreAprilActivity
                val index = first as Int
                activity.highlightBenefit(index)
                Unit
            }
            3 -> {
                val activity = receiver as DirectStoreAug25Activity
                val index = first as Int
                activity.highlightBenefit(index)
                Unit
            }
            4 -> {
                val dialog = receiver as ListDevicesDialog
                val index = first as Int
                val device = second as ConnectableDevice
                val devices = dialog.onResult.invoke(index, device)
                (devices as? List<*>)?.let { dialog.adapter.updateItems(it.filterIsInstance<ConnectableDevice>()) }
                Unit
            }
            5 -> {
                val activity = receiver as MainActivity
                val device = second as ConnectableDevice
                // Only for a device that is not yet connected. The current device loses its
                // listener and is disconnected, and a failed disconnect is logged without stopping
                // the new connection.
                if (!device.isConnected) {
                    val connectionManager = activity.mainViewModel.connectionManager
                    val currentDevice = connectionManager.device
                    currentDevice?.removeListener(connectionManager.deviceListener)
                    try {
                        connectionManager.device?.disconnect()
                    } catch (e: Exception) {
                        DebugLogger.logException(e)
                    }
                    val mainViewModel = activity.mainViewModel
                    mainViewModel.connectionManager.connect(device, mainViewModel.session)
                }
                // Unlike the other branches, this returns the connected device list whether or not
                // a connection was made.
                activity.mainViewModel.connectionManager.connectedDevices()
            }
            6 -> {
                val activity = receiver as MusicListActivity
                val index = first as Int
                val item = second as MediaItem
                activity.playItem(index, item)
                Unit
            }
            7 -> {
                val fragment = receiver as NativeStoreInOnboardFragmentApril
                val index = first as Int
                fragment.highlightBenefit(index)
                Unit
            }
            11 -> {
                val fragment = receiver as StoreInOnboardFragmentApril
                val index = first as Int
                fragment.highlightBenefit(index)
                Unit
            }
            else -> Unit
        }
    }
}
