package unnamed

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Skips the app-open ad on the next resume, e.g. when a screen returns from the system media
 * picker; the Application reads and clears it on every resume and unregisters [receiver].
 */
class ResumeAdSkip(val context: Context) {
    @Volatile
    var skipNextResume = false

    var receiver: BroadcastReceiver? = null
}
