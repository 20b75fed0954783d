/*
 * Wraps a SimpleType to mark it not nullable. Asking for nullability unwraps to the delegate's
 * nullable form, and attribute changes rewrap the updated delegate. The companion builds such
 * wrappers from plain types.
 */
package unnamed

class NotNullDelegatingType(override val delegate: SimpleType) : DelegatedSimpleType(), DelegatingMarker {
    override fun isDynamicType(): Boolean {
        return false
    }

    override fun isDelegatedTypeAllowed(): Boolean {
        return true
    }

    override fun refine(replacement: AbstractCallableDescriptor): KotlinType {
        val cf = replacement.nameInfo
        // Types TypeUtils reports as neither definitely-not-null nor dynamic come back untouched.
        // The others are rebuilt through makeDefinitelyNotNull, per bound for flexible types,
        // keeping the original origin.
        return if (!TypeUtils.isDefinitelyNotNullType(cf) && !TypeUtils.isDynamic(cf)) {
            cf
        } else if (cf is SimpleType) {
            makeDefinitelyNotNull(cf)
        } else if (cf is FlexibleType) {
            DescriptorFactory.withOrigin(
                DynamicLookupUtils.create(
                    makeDefinitelyNotNull(cf.lowerBound),
                    makeDefinitelyNotNull(cf.upperBound)
                ), DescriptorFactory.unwrapOrigin(cf)
            )
        } else {
            throw IllegalStateException(("Incorrect type: $cf").toString())
        }
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
        // Requesting nullability drops the wrapper; requesting non-nullability returns this.
        if (newNullability) {
            return delegate.makeNullableAsSpecified(true)
        }
        return this
    }

    override fun replaceDelegate(delegate: SimpleType): DelegatedSimpleType {
        return NotNullDelegatingType(delegate)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        return NotNullDelegatingType(delegate.replaceAttributes(newAttributes))
    }

    override fun withAttributesCopy(newAttributes: TypeAttributes): KotlinType {
        return NotNullDelegatingType(delegate.replaceAttributes(newAttributes))
    }

    companion object {
        @JvmStatic
        fun makeDefinitelyNotNull(simpleType: SimpleType): SimpleType {
            val simpleType2 = simpleType.makeNullableAsSpecified(false)
            // The non-nullable copy is wrapped only when TypeUtils reports the input as
            // definitely-not-null; otherwise it is returned bare.
            return if (!TypeUtils.isDefinitelyNotNullType(simpleType)) simpleType2 else NotNullDelegatingType(simpleType2)
        }
    }
}
