/*
 * Passes a media launch result to an optional state callback; on error it also logs the error,
 * prints it and records it with Crashlytics.
 */
package unnamed

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** [onState], when given, hears the TV's answer as the cast screen's state. */
class VideoLaunchListener(private val onState: ((CastState) -> Unit)? = null) : MediaPlayer.LaunchListener {
    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject?) {
        onState?.invoke(CastStatus.SUCCESS)
    }

    override fun onError(error: ServiceCommandError) {
        // The callback runs before logging and gets the error wrapped in a connected state rather
        // than a failure status.
        onState?.invoke(CastConnectedState(error))
        Log.e("Error", "Error playing video", error)
        error.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
