package unnamed

import android.util.Log

import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError

class MuteSubscription(val owner: DeviceControls) : VolumeControl.MuteListener {
    override fun onSuccess(value: Boolean?) {
        // A null value fails this cast. Each reported mute state is stored in isMuted.
        val muted = value as Boolean
        owner.isMuted = muted
    }

    override fun onError(error: ServiceCommandError) {
        Log.d("LG", "Error subscribing to mute: $error")
    }
}
