/*
 * Exception that carries its message as a data-class property, so equality compares that message.
 */
package co.solvaza.library.metadata

import androidx.annotation.Keep

@Keep
data class VulcanException constructor(
    val msg: String
) : Exception(msg)
