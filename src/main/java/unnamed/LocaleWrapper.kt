/*
 * Wraps a Locale so that equality, hashing and text form all rest on its BCP 47 language tag. Two
 * wrappers whose locales yield the same tag, such as en-US, compare equal and hash alike.
 */
package unnamed

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is LocaleWrapper) {
            return false
        }

        if (this === other) {
            return true
        }

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
