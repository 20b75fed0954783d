/*
 * Holds one language's display name and code for the language list.
 */
package co.solvaza.lgremote.views.language

import androidx.annotation.Keep

@Keep
data class Lang(val name: String, val code: String)
