/*
 * Wraps another TypeConverter, with mode choosing the behaviour. Mode 0 reports itself recursive,
 * takes the alternative type from the delegate and re-projects converted types. Other modes use
 * base defaults and pass conversions straight through. Annotations, isDefault and adjustTopLevel
 * always delegate.
 */
package unnamed

class SubstitutionWrapper(@JvmField val delegate: TypeConverter, @JvmField val mode: Int) : TypeConverter() {
    override fun getAlternativeType(): Boolean {
        if (this.mode != 0) {
            return super.getAlternativeType()
        }
        return this.delegate.getAlternativeType()
    }

    override fun isRecursive(): Boolean {
        if (this.mode != 0) {
            return super.isRecursive()
        }
        return true
    }

    override fun filterAnnotations(annotations: AnnotationSet): AnnotationSet {
        return this.delegate.filterAnnotations(annotations)
    }

    override fun convert(key: AbstractCallableDescriptor): Type2? {
        if (mode != 0) {
            return delegate.convert(key)
        } else {
            val projection = delegate.convert(key)
            var result: Type2? = null
            // A null from the delegate stays null. Otherwise the projection is combined with the
            // owner's declaration if it is a type parameter, and with null if not.
            if (projection != null) {
                val descriptor: ClassifierDescriptor? = key.getOwner().getDeclaration()
                result = CoroutineLauncher.projectionWith(projection, descriptor as? TypeParameterDescriptor)
            }
            return result
        }

    }

    override fun isDefault(): Boolean {
        return delegate.isDefault()
    }

    override fun adjustTopLevel(topLevelType: AbstractCallableDescriptor, position: TypePosition): AbstractCallableDescriptor {
        return delegate.adjustTopLevel(topLevelType, position)
    }
}
