/*
 * Abstract base for callable descriptors that subclasses fill in with parameters, return type,
 * owner, name info, substitution and an annotation source. Equality needs only the same inline
 * flag and name info that TypeEquality, given EmptyContext, judges equal, and the hash code is
 * computed lazily and cached.
 */
package unnamed

abstract class AbstractCallableDescriptor : Annotated, SimpleType {
    abstract fun getParameters(): List<*>

    abstract fun getReturnType(): ReturnType

    abstract fun getOwner(): DeclarationOwner

    abstract fun getNameInfo(): NameInfo

    abstract fun isInline(): Boolean

    override fun getAnnotations(): Annotations = AnnotationsFactory.create(annotationSource)

    abstract fun substitute(substitutor: TypeCaster): AbstractCallableDescriptor

    abstract val annotationSource: AnnotationSource

    /**
     * Zero stands for "not yet computed", so a computed hash of 0, as for a non-inline descriptor
     * without identity hash, is recomputed on every call.
     */
    private var cachedHashCode = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractCallableDescriptor) return false

        if (this.isInline() != other.isInline()) return false

        val ic = this.getNameInfo()
        val ic1 = other.getNameInfo()

        return TypeEquality.areEqualTypes(EmptyContext, ic, ic1)
    }

    override fun hashCode(): Int {
        if (cachedHashCode != 0) return cachedHashCode

        cachedHashCode = if (DescriptorChecks.hasIdentityHash(this)) {
            super.hashCode()
        } else {
            (if (isInline()) 1 else 0)
        }

        return cachedHashCode
    }
}
