/*
 * Verifies that NotificationTrialReceiver, once its alarm is delivered, posts the trial reminder
 * as notification 101 and leaves no alarm scheduled. The test first installs the
 * NotificationHelper singleton. It then sets a one-shot RTC_WAKEUP alarm a minute ahead and sends
 * the same PendingIntent by hand instead of waiting for the clock. Idling the main looper delivers
 * that broadcast to the receiver.
 */
package co.solvaza.library.security

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import co.solvaza.lgremote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationHelper

/** The trial reminder: its alarm fires once, and the reminder is posted through the app's helper. */
@RunWith(RobolectricTestRunner::class)
class NotificationTrialReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theAlarmPostsTheTrialReminderAndDoesNotRepeat() {
        // as the app's start makes it
        NotificationHelper.instance = NotificationHelper(
            app, R.drawable.ic_notification, "fcm_default_channel", "App Channel", NotificationHelper.defaultSoundUri,
        )
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 101 matches the notification id read below. FLAG_IMMUTABLE keeps the intent
        // from being filled in by whoever sends it.
        val alarm = PendingIntent.getBroadcast(
            app, 101, Intent(app, NotificationTrialReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000L, alarm)

        alarm.send()
        shadowOf(app.mainLooper).idle()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(101)
        assertEquals(app.getString(R.string.string_reminder), posted.extras.getString("android.title"))
        assertEquals(app.getString(R.string.string_waring_trial), posted.extras.getString("android.text"))
        // After the receiver runs, the shadow AlarmManager holds no scheduled alarm, so the
        // reminder is not set to come back.
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
    }
}
