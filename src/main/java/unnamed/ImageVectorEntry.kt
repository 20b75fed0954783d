/*
 * Pairs a TextStyleParams with an Int of flags as a value type whose equality, hash and text form
 * all use both fields.
 */
package unnamed

class ImageVectorEntry(val imageVector: TextStyleParams, val configFlags: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // For example, a hash of 2 and flags of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
