package co.solvaza.lgremote.objects

import androidx.annotation.Keep

/**
 * An app of the TV's launcher, as the Other apps screen lists it; id is what launchApp takes, icon
 * the URL of the app's icon that the TV gives.
 */
@Keep
data class TVAppInfo(val id: String, val name: String, val icon: String)
