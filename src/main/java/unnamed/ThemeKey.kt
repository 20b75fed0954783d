/*
 * Key that is equal to another exactly when both theme and resource id match, with a hash
 * consistent with that equality.
 */
package unnamed

import android.content.res.Resources

/**
 * A key pairing a theme with a resource id.
 */
internal class ThemeKey(val theme: Resources.Theme, val id: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        // Standard 31-multiplier combine, e.g. theme hash 1 and id 2 gives 33.
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
