/*
 * Wraps another SimpleType and forwards owner, inline flag, return type, parameters and annotation
 * source to it. Both substitution and unwrapped refinement go through refineType, which by default
 * rebuilds the wrapper around the same delegate through replaceDelegate. Subclasses supply the
 * delegate and the rewrapping.
 */
package unnamed

abstract class DelegatedSimpleType : SimpleType() {
    abstract val delegate: SimpleType
    abstract fun replaceDelegate(delegate: SimpleType): DelegatedSimpleType

    // The refiner hands the delegate back unchanged, so only a new wrapper is built
    open fun refineType(kotlinTypeRefiner: TypeCaster): SimpleType {
        return replaceDelegate(delegate)
    }

    final override fun getOwner(): TypeOwner {
        return delegate.getOwner()
    }

    open override fun getIsInline(): Boolean {
        return delegate.getIsInline()
    }

    /**
     * Substitution ends in refineType, so its result is whatever replaceDelegate builds.
     */
    open override fun substitute(tk: TypeCaster): AbstractCallableDescriptor {
        return refineType(tk)
    }

    open override fun refineUnwrapped(tk: TypeCaster): RefinedType {
        return refineType(tk)
    }

    final override fun getReturnType(): ReturnTypeInfo {
        return delegate.getReturnType()
    }

    final override fun getParameters(): List<*> {
        return delegate.getParameters()
    }

    open override fun getAnnotationSource(): AnnotationSource {
        return delegate.getAnnotationSource()
    }
}
