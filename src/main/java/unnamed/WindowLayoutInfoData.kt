/*
 * Value holder for display features: equality requires the exact same class and equal feature
 * lists in order, and toString lists each feature.
 */
package unnamed

class WindowLayoutInfoData(val displayFeatures: List<Any>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowLayoutInfoData
        return displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int = displayFeatures.hashCode()

    override fun toString(): String {
        return "WindowLayoutInfo{ DisplayFeatures[${displayFeatures.joinToString(", ")}] }"
    }
}
