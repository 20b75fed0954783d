/*
 * Discovers LG TVs over SSDP and drives connection and pairing for one chosen device. The init
 * block configures the shared DiscoveryManager singleton and registers this view model as its
 * listener. Each device added or removed triggers a rescan filtered by getLgDevices, and the
 * result goes to onDevicesChanged. connectedDevice is assigned by callers, while deviceListener
 * reacts to pairing, readiness and disconnects by showing or dismissing dialog, binding or
 * unbinding the device in tvManager and invoking the screen callbacks.
 */
package co.solvaza.lgremote.views.main

import android.app.AlertDialog
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.solvaza.lgremote.management.SuccessfullConnectionEvent
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DeviceService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError
import java.util.Locale
import unnamed.AdsManager
import unnamed.BaseViewModel
import unnamed.EventTrackingManager
import unnamed.RatingManager
import unnamed.DeviceControls
import unnamed.logCustom

class MainViewModel(
    val tvManager: DeviceControls,
    val eventTrackingManager: EventTrackingManager,
    ratingManager: RatingManager,
    adsManager: AdsManager,
    application: Application
) : BaseViewModel(application), DiscoveryManagerListener {

    /**
     * Assigned by callers and only cleared here, in resetConnection or on a disconnect that
     * arrives while the device is still connecting.
     */
    var connectedDevice: ConnectableDevice? = null
    var dialog: AlertDialog? = null
    /**
     * Defaults are no-op objects, so listener events can call these before a screen assigns real
     * handlers; onConnected is invoked from onDeviceDisconnected and onConnectionFailed from
     * resetConnection.
     */
    var onConnected: () -> Unit = NoOpSupplier()
    var onConnectionFailed: () -> Unit = NoOpFailureAction()
    var onDeviceReady: () -> Unit = NoOpDisconnectAction()
    var onDevicesChanged: (List<ConnectableDevice>) -> Unit = DeviceListConsumer()
    var onPinRequired: () -> Unit = NoOpPinCodeAction()

    val devicesLiveData: MutableLiveData<Boolean> = MutableLiveData()

    lateinit var discoveryManager: DiscoveryManager

    init {
        discoveryManager = DiscoveryManager.getInstance()
        // Pairing level and service integration are set before the service is registered and
        // discovery starts. If registration throws ClassNotFoundException, the listener is never
        // added, yet discovery still starts.
        discoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON
        discoveryManager.setServiceIntegration(true)
        try {
            discoveryManager.registerDeviceService(
                WebOSTVService::class.java,
                SSDPDiscoveryProvider::class.java
            )
            discoveryManager.addListener(this)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        discoveryManager.start()
    }

    private class NoOpSupplier : () -> Unit {
        override fun invoke() {}
    }

    private class NoOpFailureAction : () -> Unit {
        override fun invoke() {}
    }

    private class NoOpDisconnectAction : () -> Unit {
        override fun invoke() {}
    }

    private class NoOpPinCodeAction : () -> Unit {
        override fun invoke() {}
    }

    private class DeviceListConsumer : (List<ConnectableDevice>) -> Unit {
        override fun invoke(list: List<ConnectableDevice>) {}
    }


    /**
     * Removes deviceListener before disconnecting, so this listener does not also receive the
     * resulting disconnect. The failure callback runs even when no device was connected.
     */
    fun resetConnection() {
        connectedDevice?.let {
            it.removeListener(deviceListener)
            connectedDevice?.disconnect()
            connectedDevice = null
            tvManager.bindDevice(null)
        }
        onConnectionFailed()
    }

    private fun innerTrackSuccessfulConnectEvent() {
        Log.d("2ndScreenAPP", "successful register")
        eventTrackingManager.trackEvent(SuccessfullConnectionEvent())
    }

    // Keeps only devices whose model name or manufacturer identifies them as LG
    fun getLgDevices(): List<ConnectableDevice> {
        // Snapshot of the manager's devices, so the loop does not iterate the live map.
        val devices = ArrayList(discoveryManager.allDevices.values)
        val lgDevices = ArrayList<ConnectableDevice>()
        for (device in devices) {
            var isLgDevice = false
            // Example: model "LG webOS TV" lowercases to "lg webos tv" and is kept. A device whose
            // model does not qualify is still kept if its manufacturer starts with "lg
            // electronics", e.g. "LG Electronics Inc.".
            if (device.modelName != null && device.modelName.lowercase(Locale.getDefault()).startsWith("lg")) {
                isLgDevice = true
            } else if (device.manufacturer != null && device.manufacturer.lowercase(Locale.getDefault())
                    .startsWith("lg electronics")
            ) {
                isLgDevice = true
            }
            if (isLgDevice) lgDevices.add(device)
        }
        return lgDevices
    }

    val deviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onPairingRequired(
            device: ConnectableDevice,
            service: DeviceService,
            pairingType: DeviceService.PairingType
        ) {
            Log.d("2ndScreenAPP", "Connected to " + connectedDevice?.ipAddress)
            // FIRST_SCREEN shows dialog while the user accepts on the TV. PIN_CODE and MIXED hand
            // off to onPinRequired. Any other type is ignored.
            when (pairingType) {
                DeviceService.PairingType.FIRST_SCREEN -> {
                    Log.d("2ndScreenAPP", "First Screen")
                    dialog?.show()
                }
                DeviceService.PairingType.PIN_CODE,
                DeviceService.PairingType.MIXED -> {
                    Log.d("2ndScreenAPP", "Pin Code")
                    onPinRequired()
                }
                else -> {}
            }
        }

        override fun onConnectionFailed(
            device: ConnectableDevice,
            error: ServiceCommandError
        ) {
            Log.d("2ndScreenAPP", "onConnectFailed")
            resetConnection()
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice,
            added: List<String>,
            removed: List<String>
        ) {
            "onCapabilityUpdated".logCustom()
        }

        // Binds the device into tvManager before calling the screen's onDeviceReady, so controls
        // are usable when that callback runs.
        override fun onDeviceReady(device: ConnectableDevice) {
            Log.d("2ndScreenAPP", "onPairingSuccess")
            dialog?.dismiss()
            innerTrackSuccessfulConnectEvent()
            tvManager.bindDevice(device)
            this@MainViewModel.onDeviceReady()
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            Log.d("2ndScreenAPP", "Device Disconnected")
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            // A device is dropped only if it is still connecting; otherwise the reference and
            // listener stay in place, while tvManager is unbound either way.
            connectedDevice?.let {
                if (it.isConnecting) {
                    it.removeListener(deviceListener)
                    connectedDevice = null
                }
            }
            tvManager.bindDevice(null)
            onConnected()
        }
    }

    /**
     * Every add recomputes the whole filtered list from the manager rather than passing the single
     * device.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        "onDeviceAdded ${discoveryManager.allDevices.values.size}".logCustom()
        onDevicesChanged(getLgDevices())
    }

    /**
     * Updates do not refresh the device list.
     */
    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        "onDeviceUpdated".logCustom()
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        "onDeviceRemoved".logCustom()
        onDevicesChanged(getLgDevices())
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        "onDiscoveryFailed".logCustom()
    }

    override fun onCleared() {
        // Detaches from the singleton manager so it stops calling a cleared view model; discovery
        // itself is not stopped here.
        discoveryManager.removeListener(this)
        super.onCleared()
    }


}
