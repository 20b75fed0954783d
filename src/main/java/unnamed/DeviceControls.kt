/*
 * Holds the capabilities of the connected TV and sends remote-control commands through them.
 * bindDevice fills or clears every capability field at once. It also starts the app-list and
 * launch-point queries, the mute subscription and the mouse connection. Each key method calls one
 * nullable capability, so without a device or without that capability it does nothing.
 * requireConnectedDevice gates actions behind a connected device and shows a connect dialog
 * otherwise.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.views.videolist.CachedLocalMedia
import com.connectsdk.core.AppInfo
import com.connectsdk.core.TextInputStatusInfo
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
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.command.ServiceSubscription

/**
 * Not thread-confined by itself; the fields are plain vars.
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
    /**
     * sendMuteKey sends the negation of this flag, so the key only toggles correctly while the
     * flag matches the TV.
     */
    var isMuted: Boolean = false

    /**
     * A null device clears all capability fields and ends the mouse, mute and keyboard sessions.
     * It keeps appInfo, appList, mediaItem and isMuted.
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
            // The mouse is disconnected before its reference is dropped, since nothing could reach
            // it afterwards.
            mouseControl?.disconnectMouse()
            mouseControl = null
            externalInputControl = null
            powerControl = null
            keyControl = null
            webOsService = null
            toastControl = null
            webAppLauncher = null
            subscription?.unsubscribe()
            subscription = null
            closeKeyboard()
            return
        }
        // A capability the device lacks stays null, and its send methods then do nothing.
        launcher = connectableDevice.getCapability(Launcher::class.java)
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

        // Both queries are asynchronous and report back to this object through their listeners.
        launcher?.getAppList(AppListResponseListener(this))
        webOsService?.getLaunchPoints(LaunchPointsResponseListener(this))
        // The old mute subscription is ended first, so a rebind never leaves two listeners.
        subscription?.unsubscribe()
        subscription = volumeControl?.subscribeMute(muteListener)
        mouseControl?.connectMouse()
    }

    /**
     * With no device, a connect dialog is added unless one with the tag is already present and not
     * being removed. The action runs only when a device is bound, so it is dropped rather than
     * queued.
     */
    fun requireConnectedDevice(parentFragment: Fragment, action: () -> Unit) {
        if (device == null) {
            val fm = "ConnectTvRequireDialogFragment"
            val homeConnectedDialog =
                parentFragment.childFragmentManager.findFragmentByTag(fm)
            if (homeConnectedDialog == null || homeConnectedDialog.isRemoving) {
                val connectTvRequireDialogFragment = ConnectTvRequireDialogFragment()
                parentFragment.childFragmentManager.beginTransaction()
                    .add(0, connectTvRequireDialogFragment, fm)
                    .commitAllowingStateLoss()
                return
            }
        }
        if (device != null) {
            action()
        }
    }

    /**
     * Property initializers run at construction, so this exists before any bindDevice call
     * subscribes it.
     */
    val muteListener = MuteSubscription(this)

    /** Open while the TV's on-screen keyboard is open for the app. */
    var keyboardSubscription: ServiceSubscription<TextInputControl.TextInputStatusListener>? = null

    // Remote keys. Without a bound device (or a capability) they do nothing.
    fun sendHomeKey() { keyControl?.home(null) }
    fun sendBackKey() { keyControl?.back(null) }
    fun sendUpKey() { keyControl?.up(null) }
    fun sendDownKey() { keyControl?.down(null) }
    fun sendLeftKey() { keyControl?.left(null) }
    fun sendRightKey() { keyControl?.right(null) }
    /**
     * Enter and the media keys go through the webOS service, not keyControl, so they need that
     * capability.
     */
    fun sendOKKey() { webOsService?.sendSpecialKey("ENTER", null) }
    fun sendInputKey() { webOsService?.sendSpecialKey("INPUT", null) }
    fun sendMenuKey() { webOsService?.sendSpecialKey("MENU", null) }
    fun sendExitKey() { webOsService?.sendSpecialKey("EXIT", null) }
    fun sendCCKey() { webOsService?.sendSpecialKey("CC", null) }
    fun sendPlaykey() { webOsService?.sendSpecialKey("PLAY", null) }
    fun sendPauseKey() { webOsService?.sendSpecialKey("PAUSE", null) }
    fun sendForwardKey() { webOsService?.sendSpecialKey("FASTFORWARD", null) }
    fun sendBackwardKey() { webOsService?.sendSpecialKey("REWIND", null) }
    /**
     * The power key only turns the TV off.
     */
    fun sendPowerkey() { powerControl?.powerOff(null) }
    fun sendVolumeUp() { volumeControl?.volumeUp(null) }
    fun sendVolumeDown() { volumeControl?.volumeDown(null) }
    fun sendMuteKey() { volumeControl?.setMute(!isMuted, null) }
    fun sendChannelUpKey() { tvControl?.channelUp(null) }
    fun sendChannelDownKey() { tvControl?.channelDown(null) }

    /**
     * A number-pad key goes as its key code, a key without one (INFO) as the TV button of that
     * name; a known app is launched.
     */
    fun sendKey(key: KeyAction) {
        // If keyControl is null, the let yields null and the elvis sends the key by name instead.
        // The same happens when the key has no code.
        when (key) {
            is KeyAction.KeyIndex -> key.keyCode?.let { keyControl?.sendKeyCode(it, null) }
                ?: webOsService?.sendSpecialKey(key.name, null)
            is KnownAppsFilter -> launcher?.launchApp(key.appId, null)
        }
    }

    fun sendText(text: String) { textInputControl?.sendText(text) }
    fun sendDel() { textInputControl?.sendDelete() }
    fun sendEnter() { textInputControl?.sendEnter() }

    /** Opens the TV's keyboard; onOpen runs each time the TV reports a focused text field. */
    fun openKeyboard(onOpen: () -> Unit) {
        // A previous subscription is ended first, so repeated opens never stack listeners.
        keyboardSubscription?.unsubscribe()
        keyboardSubscription = textInputControl?.subscribeTextInputStatus(object : TextInputControl.TextInputStatusListener {
            override fun onSuccess(status: TextInputStatusInfo) {
                // Statuses without focus are ignored, so onOpen can run several times per open.
                if (status.isFocused) onOpen()
            }

            override fun onError(error: ServiceCommandError) {
                Log.d("LG", "Error opening the keyboard: $error")
            }
        })
    }

    /**
     * Also called by bindDevice(null); with no subscription it only sets the field to null.
     */
    fun closeKeyboard() {
        keyboardSubscription?.unsubscribe()
        keyboardSubscription = null
    }

    /** The video picked from the phone's files is the media the mini controller shows. */
    fun setLocalMedia(media: CachedLocalMedia) {
        mediaItem = media.toMediaItem()
    }

    /** What the TV last reported about the media it plays; null before it reported any. */
    fun getCurrentStatus(): MediaControl.PlayStatus? = mediaControl?.playStatus

    /**
     * Both do nothing until a device with MediaControl is bound.
     */
    fun pauseMedia() { mediaControl?.pause(null) }
    fun resumeMedia() { mediaControl?.play(null) }
}
