/*
 * A Uri plus a descendants flag used as a value key. Two keys are equal only when they have the
 * same class, an equal Uri and the same flag.
 */
package unnamed

import android.net.Uri

class UriTriggerKey(uri: Uri, includeDescendants: Boolean) {
    val uri: Uri
    val includeDescendants: Boolean

    init {
        this.uri = uri
        this.includeDescendants = includeDescendants
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || UriTriggerKey::class.java != other.javaClass) return false
        val other1 = other as UriTriggerKey
        return if (uri != other1.uri) false else includeDescendants == other1.includeDescendants
    }

    override fun hashCode(): Int {
        // Multiplies the Uri hash by 31 and adds the flag's hash, so keys that equals matches
        // always share a hash.
        return uri.hashCode() * 31 + includeDescendants.hashCode()
    }
}
