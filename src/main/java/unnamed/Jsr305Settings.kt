/*
 * Holds a global report level, an optional migration level and a per-key level map, with equality,
 * hashing and text built from those three only; allIgnore is derived from them once, when the
 * object is constructed.
 */
package unnamed

class Jsr305Settings(
    @JvmField val globalLevel: ReportLevel,
    @JvmField val migrationLevel: ReportLevel?,
) {
    @JvmField
    val userDefinedLevelForSpecificAnnotation: Map<Any, ReportLevel> = emptyMap()

    @JvmField
    val lazyValue: Lazy<*> = lazy(IndexedLambda(this, 29))

    @JvmField
    val allIgnore: Boolean = globalLevel == ReportLevel.IGNORE &&
        migrationLevel == ReportLevel.IGNORE &&
        userDefinedLevelForSpecificAnnotation.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Jsr305Settings) {
            return false
        }
        if (globalLevel != other.globalLevel) {
            return false
        }
        if (migrationLevel != other.migrationLevel) {
            return false
        }
        if (userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null migrationLevel adds 0, which matches equals treating two nulls as equal.
        val result = (globalLevel.hashCode() * 31 + (migrationLevel?.hashCode() ?: 0)) * 31
        return userDefinedLevelForSpecificAnnotation.hashCode() + result
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel" +
            ", userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
    }
}
