package unnamed

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VideoLaunchListener : MediaPlayer.LaunchListener {
    /**
     * A successful launch needs no follow-up.
     */
    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject?) {
        // Nothing to do on a successful launch
    }

    /**
     * Failures are logged locally and also reported to Crashlytics as non-fatal exceptions;
     * nothing is rethrown.
     */
    override fun onError(error: ServiceCommandError) {
        Log.e("Error", "Error playing video", error)
        error.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
