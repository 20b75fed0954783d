/*
 * Font resource key: instances are equal when resId, weight and options all match, and the hash is
 * built from those three.
 */
package unnamed

public class ResourceFont(
    val resId: Int,
    val weight: Weight,
    val options: FontOptions
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ResourceFont) {
            if (resId == other.resId && weight == other.weight && options == other.options) return true
        }
        return false
    }

    override fun hashCode(): Int {
        // For resId 2 and weight.value 400, the inner value is (2*31+400)*31 = 14322 before
        // Hashing.combine.
        val result = Hashing.combine(0, Hashing.combine(0, (resId * 31 + weight.value) * 31, 31), 31)
        return options.values.hashCode() + result
    }

    override fun toString(): String =
        "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}
