/*
 * An overridability rule, applied in both directions, that only judges pairs of same-named
 * properties. Two Java fields may override each other, while everything else is left UNKNOWN,
 * except the incompatible mixed pair below.
 */
package unnamed

class SameNameOverridabilityCondition : OverridabilityCondition {
    override fun getContract(): OverridabilityContract {
        return OverridabilityContract.BOTH
    }

    override fun isOverridable(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        classDescriptor: ClassDescriptor?
    ): OverridabilityResult {
        if (subDescriptor is PropertyDescriptor && superDescriptor is PropertyDescriptor) {
            if (subDescriptor.name != superDescriptor.name) {
                return OverridabilityResult.UNKNOWN
            }
            if (DescriptorChecks.isJavaField(subDescriptor) && DescriptorChecks.isJavaField(superDescriptor)) {
                return OverridabilityResult.OVERRIDABLE
            }
            if (!DescriptorChecks.isJavaField(subDescriptor) && !DescriptorChecks.isJavaField(superDescriptor)) {
                return OverridabilityResult.UNKNOWN
            }
            // Reached only when exactly one side is a Java field, for example a field in the super
            // type against a non-field property in the sub type.
            return OverridabilityResult.INCOMPATIBLE
        }
        return OverridabilityResult.UNKNOWN
    }
}
