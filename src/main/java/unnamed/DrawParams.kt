/*
 * Mutable holder for a density, layout direction, canvas and packed size with field-by-field
 * equality; the three object fields start null and size starts at 0.
 */
package unnamed

class DrawParams {
    var density: fg1? = null
    var layoutDirection: il3? = null
    var canvas: cb0? = null
    var size: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false
        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        if (!ze6.a(size, other.size)) return false
        return true
    }

    /**
     * Unlike equals, this needs density, layoutDirection and canvas set: if any is still null, its
     * !! throws NullPointerException.
     */
    override fun hashCode(): Int {
        var result = density!!.hashCode()
        result = 31 * result + layoutDirection!!.hashCode()
        result = 31 * result + canvas!!.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=${ze6.f(
            size
        )})"
    }
}
