package co.solvaza.lgremote.objects

import androidx.annotation.Keep

/** An app of the TV's launcher, as the Other apps screen lists it; id is what launchApp takes. */
@Keep
data class TVAppInfo(val id: String, val name: String)
