package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import co.solvaza.lgremote.views.splash.SplashActivity

class StreakNotifier(val context: Context) {
    val notificationManager = NotificationManagerCompat(context)

    fun isNotificationEnabled(): Boolean {
        // When notifications are off for the whole app, nothing can show, whatever the channel
        // says.
        if (!NotificationApi24Helper.areNotificationsEnabled(notificationManager.platformManager)) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationApi26Helper.getNotificationChannel(notificationManager.platformManager, CHANNEL_ID)
                } else null
            // A channel that does not exist yet counts as enabled. Only a channel the user set to
            // IMPORTANCE_NONE blocks posting.
            return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return true
    }

    /**
     * Returns false, posting nothing, when notifications are blocked or the text is blank.
     */
    fun showStreakNotification(id: Int, title: String, body: String): Boolean {
        if (!isNotificationEnabled()) return false
        if (title.isBlank() || body.isBlank()) return false

        DebugLogger.attach(context)

        val tapIntent = Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("from_streak_noti", true)
            putExtra("streak_noti_window", id)
        }
        // Each window id gets its own request code, for example id 3 becomes 7203.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same code.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                (id + NOTE_REQUEST_CODE_OFFSET),
                tapIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        val notification =
            NotificationBuilder(context, CHANNEL_ID)
                .apply {
                    // The title and both copies of the body pass through limitLength before they
                    // are set.
                    this.notification.icon = DrawableRes.ic_notification
                    contentTitle = NotificationBuilder.limitLength(title)
                    contentText = NotificationBuilder.limitLength(body)
                    setStyle(BigTextStyle().apply { bigText = NotificationBuilder.limitLength(body) })
                    priority = 1
                    setAutoCancel(true)
                    contentIntent = pendingIntent
                }
                .build()

        notificationManager.notify(notification, NOTE_REQUEST_CODE_OFFSET)
        return true
    }

    companion object {
        private const val CHANNEL_ID = "streak_reminder"
        private const val NOTE_REQUEST_CODE_OFFSET = 7200
    }
}
