/*
 * Defines the worldcup_noti_clicked analytics event, which sends the notification id as a string
 * parameter.
 */
package co.solvaza.lgremote.worldcup

import androidx.annotation.Keep
import unnamed.BaseAnalyticsEvent

@Keep
class WorldCupNotiClickedEvent(notiId: Int) : BaseAnalyticsEvent(
    eventName = "worldcup_noti_clicked",
    params = mapOf("noti_id" to notiId.toString()),
)
