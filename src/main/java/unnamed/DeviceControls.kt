package unnamed

import androidx.fragment.app.Fragment
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import com.connectsdk.core.AppInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.MouseControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.ToastControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.WebAppLauncher
import com.connectsdk.service.command.ServiceSubscription

/**
 * Keeps the capability handles of the bound TV and the mute subscription. Callers check these
 * handles for null before sending commands.
 */
class DeviceControls {
    var onEvent: Function1<*, *> = JsonStringMapper(14)
    var device: ConnectableDevice? = null
    var launcher: Launcher? = null
    var mediaPlayer: MediaPlayer? = null
    var mediaControl: MediaControl? = null
    var webOsService: WebOSTVService? = null
    var volumeControl: VolumeControl? = null
    var powerControl: PowerControl? = null
    var tvControl: TVControl? = null
    var toastControl: ToastControl? = null
    var textInputControl: TextInputControl? = null
    var mouseControl: MouseControl? = null
    var externalInputControl: ExternalInputControl? = null
    var keyControl: KeyControl? = null
    var webAppLauncher: WebAppLauncher? = null
    var appInfo: AppInfo? = null
    var appList: List<AppInfo> = emptyList()
    var subscription: ServiceSubscription<VolumeControl.MuteListener>? = null
    var mediaItem: MediaItem? = null
    var pendingConnect: Boolean = false

    /**
     * Passing null drops the device, clears the command handles and ends the mute subscription.
     */
    fun bindDevice(connectableDevice: ConnectableDevice?) {
        device = connectableDevice
        if (connectableDevice == null) {
            launcher = null
            mediaPlayer = null
            mediaControl = null
            tvControl = null
            volumeControl = null
            textInputControl = null
            mouseControl = null
            externalInputControl = null
            powerControl = null
            keyControl = null
            webOsService = null
            subscription?.unsubscribe()
            subscription = null
            return
        }
        launcher = connectableDevice.getCapability(Launcher::class.java)
        // device now holds the same non-null value, so these safe calls resolve the same way as
        // the one above.
        mediaPlayer = device?.getCapability(MediaPlayer::class.java)
        mediaControl = device?.getCapability(MediaControl::class.java)
        tvControl = device?.getCapability(TVControl::class.java)
        volumeControl = device?.getCapability(VolumeControl::class.java)
        toastControl = device?.getCapability(ToastControl::class.java)
        textInputControl = device?.getCapability(TextInputControl::class.java)
        mouseControl = device?.getCapability(MouseControl::class.java)
        externalInputControl = device?.getCapability(ExternalInputControl::class.java)
        powerControl = device?.getCapability(PowerControl::class.java)
        keyControl = device?.getCapability(KeyControl::class.java)
        webAppLauncher = device?.getCapability(WebAppLauncher::class.java)
        webOsService = device?.getCapability(WebOSTVService::class.java)

        // These requests start asynchronous work. Their listeners receive this instance and fill
        // in the app data later.
        launcher?.getAppList(AppListResponseListener(this))
        webOsService?.getLaunchPoints(LaunchPointsResponseListener(this))
        // Null when the device has no VolumeControl.
        subscription = volumeControl?.subscribeMute(muteListener)
        mouseControl?.connectMouse()
    }

    /**
     * With no device, shows the connect prompt instead of running action. The fragment tag keeps a
     * single prompt open at a time.
     */
    fun requireConnectedDevice(parentFragment: Fragment, action: () -> Unit) {
        if (device == null) {
            val fm = "ConnectTvRequireDialogFragment"
            val homeConnectedDialog =
                parentFragment.childFragmentManager.findFragmentByTag(fm)
            // A dialog that is being removed counts as absent, so a new one is added.
            if (homeConnectedDialog == null || homeConnectedDialog.isRemoving) {
                val connectTvRequireDialogFragment = ConnectTvRequireDialogFragment()
                parentFragment.childFragmentManager.beginTransaction()
                    .add(0, connectTvRequireDialogFragment, fm)
                    .commitAllowingStateLoss()
                return
            }
        }
        // If a prompt is already showing and there is still no device, action is not run.
        if (device != null) {
            action()
        }
    }

    /**
     * Created when the instance is constructed, so bindDevice always has a listener to pass.
     */
    val muteListener = MuteStateListener(this)
}
