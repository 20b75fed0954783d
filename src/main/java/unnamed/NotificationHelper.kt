/*
 * Wraps one notification channel: the constructor creates a high-importance channel with the given
 * sound on Android O and later, and notify posts a titled notification on it whose tap opens the
 * app's launch intent. notify returns false, posting nothing, when the user has disabled
 * notifications or posting throws SecurityException. The companion holds a settable shared
 * instance and the system's default notification sound.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts the app's own notifications (trial reminder, pushes) on one channel; a tap opens the
 * launcher activity. The Application creates it at start.
 */
class NotificationHelper(
    private val app: Application,
    private val iconRes: Int,
    private val channelId: String,
    private val channelName: String,
    private val soundUri: Uri,
) {
    init {
        // Channels exist only from API 26; on older versions the sound set on the builder in
        // notify applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(
                soundUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
            (app.getSystemService(Application.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    /** False when notifications are blocked (nothing is posted then). */
    fun notify(id: Int, title: String, message: String): Boolean {
        val manager = NotificationManagerCompat.from(app)
        if (!manager.areNotificationsEnabled()) return false
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val tap = launch?.let {
            // The notification id doubles as the request code, giving one PendingIntent per id,
            // and FLAG_UPDATE_CURRENT refreshes it when an id is reused; with no launch intent the
            // notification has no tap action.
            PendingIntent.getActivity(app, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(app, channelId)
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setContentText(message)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        return try {
            manager.notify(id, notification)
            true
        } catch (e: SecurityException) {
            DebugLogger.logException(e)
            false
        }
    }

    companion object {
        @JvmStatic
        var instance: NotificationHelper? = null

        @JvmStatic
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
