/*
 * Handles the trial reminder broadcast. It cancels the alarm registered with the matching
 * broadcast PendingIntent so that alarm does not fire again. It then calls TrialHelper.prepare and
 * posts a TRIAL notification built from the reminder and trial-warning strings.
 */
package co.solvaza.library.security

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.solvaza.lgremote.R
import co.solvaza.library.views.BaseApplication
import unnamed.NotificationType
import unnamed.TrialHelper

class NotificationTrialReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 101 and the receiver target must match the ones used when the alarm was
        // set, or alarmManager.cancel finds nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            101,
            Intent(context, NotificationTrialReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        // Also cancels the PendingIntent itself, so it stops being valid.
        pendingIntent.cancel()
        TrialHelper.prepare()
        BaseApplication.pushNotification(
            context,
            context!!.getString(R.string.string_reminder),
            context.getString(R.string.string_waring_trial),
            NotificationType.TRIAL
        )
    }
}
