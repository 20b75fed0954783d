package co.solvaza.lgremote.objects

import androidx.annotation.Keep

/** One World Cup notification text (remote config worldcup_noti_config "messages"). */
@Keep
data class WorldCupMessage(val id: Int, val title: String, val body: String)
