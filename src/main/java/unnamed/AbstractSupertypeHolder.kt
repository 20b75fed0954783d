/*
 * Base for type constructors whose supertypes are computed once, on first use, through a lazy
 * value built at construction from the storage manager, a computation step, a recursion fallback
 * and a post-compute step. Equality and hashing go by fully qualified name, but error and local
 * classifiers fall back to identity. Subclasses supply the raw supertypes, a default when there
 * are none, a loop checker and the final classifier comparison.
 */
package unnamed

internal abstract class AbstractTypeConstructor(
    storageManager: StorageManager
) : TypeConstructor {
    /**
     * A value of 0 means the hash is not computed yet, so a computed hash of 0 is recomputed on
     * every call.
     */
    var cachedHashCode: Int = 0
    val supertypesValue: LazyValueWithPostCompute

    init {
        val computation = SupertypesComputation(this, 2)
        val onRecursion = RecursionFallback.INSTANCE
        val postCompute = SupertypesPostCompute(this, 1)
        // The cast throws ClassCastException for any StorageManager that is not a
        // LockBasedStorageManager.
        supertypesValue = LazyValueWithPostCompute(
            storageManager as LockBasedStorageManager,
            computation,
            onRecursion,
            postCompute
        )
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hash equality is a cheap first filter. If either descriptor is an error or local one, or
        // the other descriptor is null, the result is false unless both are the same instance.
        if (other is TypeConstructor && other.hashCode() == hashCode()) {
            if (other.getParameters().size == getParameters().size) {
                val descriptor = getDeclarationDescriptor()
                val otherDescriptor = other.getDeclarationDescriptor()
                if (otherDescriptor != null) {
                    if (!ErrorUtils.isError(descriptor) && !DescriptorUtils.isLocal(descriptor)
                        && !ErrorUtils.isError(otherDescriptor) && !DescriptorUtils.isLocal(otherDescriptor)
                    ) {
                        return isSameClassifier(otherDescriptor)
                    }
                    return false
                }
            }
        }
        return false
    }

    open fun getAdditionalNeighbours(): Collection<KotlinType> {
        return emptyList()
    }

    final override fun hashCode(): Int {
        val cached = cachedHashCode
        if (cached != 0) {
            return cached
        }
        val descriptor = getDeclarationDescriptor()
        val computed = if (!ErrorUtils.isError(descriptor) && !DescriptorUtils.isLocal(descriptor)) {
            DescriptorUtils.getFqName(descriptor).fqName.hashCode()
        } else {
            // The identity hash matches equals, which treats error and local constructors as equal
            // only to themselves.
            System.identityHashCode(this)
        }
        cachedHashCode = computed
        return computed
    }

    final override fun getSupertypes(): List<KotlinType> {
        // Forces the lazy value on the first call; later calls reuse the stored result.
        return (supertypesValue.invoke() as Supertypes).supertypesWithoutCycles
    }

    open fun processSupertypesWithoutCycles(
        supertypes: List<KotlinType>
    ): List<KotlinType> {
        return supertypes
    }

    open fun reportSupertypeLoopError(type: KotlinType) {
    }

    abstract fun computeSupertypes(): Collection<KotlinType>

    abstract fun defaultSupertypeIfEmpty(): KotlinType?

    abstract fun getSupertypeLoopChecker(): SupertypeLoopChecker

    abstract fun isSameClassifier(
        classifier: ClassifierDescriptor
    ): Boolean
}
