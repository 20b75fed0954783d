/*
 * Pairs an original text with a substitution, a flag for which one is shown and an optional layout
 * cache. equals and hashCode cover all four properties, including the mutable ones. Changing
 * substitution, the flag or the cache therefore changes the hash, so an instance must not be
 * changed while it is a hash key.
 */
package unnamed

class TextSubstitutionValue(
    val original: StyledText,
    var substitution: StyledText
) {
    var isShowingSubstitution: Boolean = false
    var layoutCache: LayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    override fun hashCode(): Int {
        var result = original.hashCode()
        result = 31 * result + substitution.hashCode()
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=$original, substitution=$substitution, isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
    }
}
