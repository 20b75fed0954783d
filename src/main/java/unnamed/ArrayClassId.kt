/*
 * Pairs a class id with an array nesting depth. Equality and hashing use both values, and the text
 * form wraps the class id in nested kotlin/Array generics.
 */
package unnamed

class ArrayClassId(val classId: ClassId, val arrayDimensions: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ArrayClassId) return false

        return classId == other.classId &&
                arrayDimensions == other.arrayDimensions
    }

    override fun hashCode(): Int {
        var result = classId.hashCode()
        result = 31 * result + arrayDimensions.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        // With two dimensions over class id X, the text is kotlin/Array<kotlin/Array<X>>. With
        // zero dimensions it is X alone.
        repeat(arrayDimensions) { append("kotlin/Array<") }
        append(classId)
        repeat(arrayDimensions) { append(">") }
    }
}
