/*
 * Runs the countdown for a time-limited store offer. onCreate logs the opened type, takes the time
 * used since a stored start timestamp, subtracts it from the maximum duration in AppPrefsStore,
 * and passes the result to the subclass's TimerView. onStart runs after onCreate and records that
 * start timestamp once per type, so the countdown is measured from the first time the screen
 * started.
 */
package co.solvaza.lgremote.views.directstore.promotion

import android.os.Bundle
import co.solvaza.lgremote.base.BaseDirectStore
import co.solvaza.lgremote.customViews.timerview.TimerView
import co.solvaza.lgremote.management.DSTypeOpened
import unnamed.Analytics
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.TimerListener
import androidx.viewbinding.ViewBinding

abstract class BaseDSTimerActivity<T : ViewBinding>(bindingCls: Class<*>) :
    BaseDirectStore<T>(bindingCls) {

    abstract fun getTimerView(): TimerView

    lateinit var appPref: AppPrefsStore
    final override lateinit var billingClientManager: BillingClientManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is logged on every onCreate, so a recreated activity, for example after a rotation,
        // logs the event again.
        Analytics.logEvent(DSTypeOpened(appPref.dsTimerType))

        // Time elapsed since the current promotion type was first opened
        val usedTime = when (appPref.dsTimerType) {
            "dsday1" -> System.currentTimeMillis() - appPref.ds1StartTime
            else -> System.currentTimeMillis() - appPref.ds2StartTime
        }

        // Example: a dsMaxTime of 3,600,000 ms and a start 600,000 ms ago give 3,000,000 ms. A
        // zero or negative result leaves the timer value unset, but the finish listener is still
        // attached.
        val countDown = appPref.dsMaxTime - usedTime
        if (countDown > 0) {
            getTimerView().setTime(countDown)
        }
        // The discount ends with the countdown, and so does its store.
        getTimerView().setTimerListener(object : TimerListener {
            override fun onTimerFinished() = finish()
        })
    }

    final override fun onStart() {
        super.onStart()
        when (appPref.dsTimerType) {
            "dsday1" -> {
                // A nonzero start time is never overwritten, so reopening the store does not
                // restart its countdown. Types other than dsday1 and dsday2 store nothing here.
                if (appPref.ds1StartTime == 0L)
                    appPref.saveLong(System.currentTimeMillis(), appPref.ds1StartTimeKey)
            }
        }
        when (appPref.dsTimerType) {
            "dsday2" -> {
                if (appPref.ds2StartTime == 0L)
                    appPref.saveLong(System.currentTimeMillis(), appPref.ds2StartTimeKey)
            }
        }
    }
}
