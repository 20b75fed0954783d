/*
 * Models an intersection of types as a type constructor whose supertypes are the intersected types
 * themselves. The input is copied into an insertion-ordered set, so duplicates collapse, and
 * equality and hash depend only on which members are present, not on their order. The hash is
 * computed once in init and reused on every call. The type is never denotable and has no
 * classifier or parameters, and createMemberScope builds its simple type over a member scope that
 * spans every member.
 */
package unnamed

import java.util.AbstractCollection
import java.util.LinkedHashSet

class IntersectionType(typesToIntersect: AbstractCollection<TypeModel>) : TypeConstructorModel, IntersectionConstructorModel {
    val hashCode: Int
    val intersectedTypes: LinkedHashSet<TypeModel>
    var underlyingType: TypeModel? = null

    init {
        typesToIntersect.isEmpty()
        intersectedTypes = LinkedHashSet(typesToIntersect)
        hashCode = intersectedTypes.hashCode()
    }

    override fun classifier(): ClassifierModel? = null

    override fun supertypes(): Collection<TypeModel> = intersectedTypes

    override fun isDenotable(): Boolean = false

    override val parameters: List<Any?>
        get() = emptyList()

    /**
     * Built-ins come from the first member in insertion order; an empty set makes next() throw
     * NoSuchElementException.
     */
    override fun builtIns(): BuiltInsModel = intersectedTypes.iterator().next().typeConstructor().builtIns()

    fun createMemberScope(): SimpleTypeModel {
        val attributes = TypeAttributeSet.empty
        val list = emptyList<Nothing>()
        val linkedHashSet = intersectedTypes
        return TypeFactory.createSimpleType(attributes, this, list, false, IntersectionScopes.create(linkedHashSet, "member scope for intersection type"), RefinementFunction(this, 29))
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is IntersectionType) {
            false
        } else {
            val b = other.intersectedTypes
            intersectedTypes == b
        }
    }

    override fun hashCode(): Int = hashCode

    fun renderTypes(getProperTypeRelatedToStringify: Function1<TypeModel, Any>): String {
        val comparator = RenderingComparator(getProperTypeRelatedToStringify, 2)
        // Members are sorted with a comparator built from the same function before joining, so two
        // members render as {A & B} whichever was added first.
        return intersectedTypes.sortedWith(comparator).joinToString(" & ", "{", "}", transform = RenderingTransform(1, getProperTypeRelatedToStringify))
    }

    override fun toString(): String = renderTypes(DefaultTypeRenderer.instance)
}
