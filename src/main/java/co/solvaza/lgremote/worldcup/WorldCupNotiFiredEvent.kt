/*
 * Defines the worldcup_noti_fired analytics event. The worker logs it after it shows a
 * notification, sending the message id and window index as strings.
 */
package co.solvaza.lgremote.worldcup

import androidx.annotation.Keep
import unnamed.BaseAnalyticsEvent

@Keep
class WorldCupNotiFiredEvent(notiId: Int, window: Int) : BaseAnalyticsEvent(
    eventName = "worldcup_noti_fired",
    params = mapOf("noti_id" to notiId.toString(), "window" to window.toString()),
)
