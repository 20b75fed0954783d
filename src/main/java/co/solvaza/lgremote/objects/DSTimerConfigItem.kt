/*
 * Holds one timer config entry: dsName, dsType and trialPackage strings, plus integer delayByDay
 * and maxDSTime.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep

@Keep
data class DSTimerConfigItem(
    val dsName: String,
    val dsType: String,
    val trialPackage: String,
    val delayByDay: Int,
    val maxDSTime: Int
)
