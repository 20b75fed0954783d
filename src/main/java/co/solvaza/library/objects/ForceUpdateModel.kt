/*
 * Mutable holder of flags, version numbers, a type string and a URL, with a default for every
 * field.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class ForceUpdateModel constructor(
    var isForceUpdate: Boolean = false,
    var isRequire: Boolean = false,
    var type: String = "TO".lowercase(Locale.ROOT),
    var version: Int = 1,
    var endVersion: Int = 1,
    var url: String = "https://play.google.com",
    var usePriority: Boolean = false
) {
    companion object
}
