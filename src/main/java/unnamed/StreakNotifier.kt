/*
 * Posts a tappable reminder notification after checking that notifications are allowed overall
 * and, on Android O and later, that the streak channel is not blocked. The tap opens a splash
 * activity with extras that mark the source and the id.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class StreakNotifier(val context: Context) {
    val notificationManager = NotificationManagerCompat.from(context)

    fun isNotificationEnabled(): Boolean {
        if (!notificationManager.areNotificationsEnabled()) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.getNotificationChannel(CHANNEL_ID)
                } else null
            // A channel that does not exist yet counts as enabled; only one set to IMPORTANCE_NONE
            // blocks posting.
            return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return true
    }

    fun showStreakNotification(id: Int, title: String, body: String): Boolean {
        if (!isNotificationEnabled()) return false
        // Blank text is refused before any intent is built, returning false just as disabled
        // notifications do.
        if (title.isBlank() || body.isBlank()) return false

        DebugLogger.attach(context)

        val tapIntent = Intent().setClassName(context, "co.solvaza.lgremote.views.splash.SplashActivity").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("from_streak_noti", true)
            putExtra("streak_noti_window", id)
        }
        // The request code is the id plus 7200, for example 7203 for id 3, so each id gets its own
        // PendingIntent, and UPDATE_CURRENT refreshes the extras of a matching one.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                (id + NOTE_REQUEST_CODE_OFFSET),
                tapIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .apply {
                    // The title and both copies of the body are cut to the builder's length limit
                    // when they are set.
                    setSmallIcon(DrawableRes.ic_notification)
                    setContentTitle(title)
                    setContentText(body)
                    setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    // Priority 1 is PRIORITY_HIGH, which applies on versions without channels.
                    priority = 1
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                }
                .build()

        // The notification id is the fixed offset rather than id, so each call replaces the streak
        // notification shown before it.
        notificationManager.notify(NOTE_REQUEST_CODE_OFFSET, notification)
        return true
    }

    companion object {
        private const val CHANNEL_ID = "streak_reminder"
        private const val NOTE_REQUEST_CODE_OFFSET = 7200
    }
}
