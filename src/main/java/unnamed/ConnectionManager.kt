package unnamed

import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DeviceService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The TV connection all screens share: finds the TVs, connects and pairs the one picked, and hands
 * it to bindDevice (DeviceControls.bindDevice) once it is ready, null once it is gone. Pairing
 * prompts and connection changes go to activeSession.
 */
class ConnectionManager(private val bindDevice: (ConnectableDevice?) -> Unit) : DiscoveryManagerListener {
    var activeSession: ConnectionCallback? = null

    /** The TV being connected, paired or in use. */
    var device: ConnectableDevice? = null

    /** The LG TVs found, renewed on each discovery change. */
    val devices = MutableStateFlow<List<ConnectableDevice>>(emptyList())

    /** True while a paired TV is ready. */
    val connected = MutableStateFlow(false)

    private var monitoring = false

    /** Starts discovery once; pairing ON lets the TV ask for confirmation or a PIN. */
    fun startMonitoring() {
        if (monitoring) return
        monitoring = true
        val discoveryManager = DiscoveryManager.getInstance()
        discoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON
        discoveryManager.setServiceIntegration(true)
        discoveryManager.registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        discoveryManager.addListener(this)
        discoveryManager.start()
    }

    /** The found TVs whose model name starts with "lg" or whose maker is LG Electronics. */
    fun connectedDevices(): ArrayList<ConnectableDevice> {
        if (!monitoring) return ArrayList()
        return DiscoveryManager.getInstance().allDevices.values.filterTo(ArrayList()) {
            it.modelName?.lowercase(Locale.getDefault())?.startsWith("lg") == true ||
                it.manufacturer?.lowercase(Locale.getDefault())?.startsWith("lg electronics") == true
        }
    }

    /** Drops the current TV (without callbacks) and connects this one for session. */
    fun connect(device: ConnectableDevice, session: ConnectionCallback) {
        this.device?.takeIf { it !== device }?.let {
            it.removeListener(deviceListener)
            it.disconnect()
            bindDevice(null)
            connected.value = false
        }
        activeSession = session
        this.device = device
        device.addListener(deviceListener)
        device.connect()
    }

    /** The user gave up pairing: the TV is dropped without further callbacks. */
    fun cancelPairing() {
        device?.let {
            it.removeListener(deviceListener)
            it.disconnect()
        }
        device = null
    }

    private fun dropped() {
        device?.removeListener(deviceListener)
        device = null
        bindDevice(null)
        connected.value = false
    }

    val deviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onPairingRequired(
            device: ConnectableDevice,
            service: DeviceService,
            pairingType: DeviceService.PairingType,
        ) {
            if (pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                activeSession?.onDialogShown()
            } else {
                activeSession?.onPositiveAction()
            }
        }

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
            Log.d("LG", "Connection failed: $error")
            dropped()
            activeSession?.onNegativeAction()
        }

        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {
        }

        override fun onDeviceReady(device: ConnectableDevice) {
            bindDevice(device)
            connected.value = true
            activeSession?.onConnected()
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            dropped()
            activeSession?.onDismissed()
        }
    }

    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        devices.value = connectedDevices()
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        devices.value = connectedDevices()
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        Log.d("LG", "Discovery failed: $error")
    }
}
