/*
 * Builds and posts a World Cup notification on the wc channel after calling
 * DebugLogger.createWorldCupNotificationChannel. Each window index gets its own id, 7300 plus the
 * index (window 2 gives 7302), which is also the PendingIntent request code, so messages for
 * different windows stand side by side while a repeat for the same window replaces the earlier
 * one.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.solvaza.lgremote.R
import co.solvaza.lgremote.objects.WorldCupMessage

/**
 * Posts a World Cup message on channel "wc", one notification per window; a tap opens the splash
 * with the extras it logs the click from.
 */
class NotificationRenderer(val context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun show(windowIndex: Int, message: WorldCupMessage) {
        DebugLogger.createWorldCupNotificationChannel(context)
        val id = NOTIFICATION_ID + windowIndex
        // NEW_TASK is needed because the context may not be an activity; the two extras carry the
        // tap's origin and the message id to the splash.
        val tapIntent = Intent().setClassName(context, "co.solvaza.lgremote.views.splash.SplashActivity").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("wc_from_worldcup", true)
            putExtra("wc_noti_id", message.id)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            tapIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(id, notification)
    }

    private companion object {
        const val CHANNEL_ID = "wc"
        const val NOTIFICATION_ID = 7300
    }
}
