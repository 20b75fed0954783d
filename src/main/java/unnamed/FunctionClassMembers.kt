/*
 * Builds the member list for a function class: one suspending descriptor for the suspend kind, one
 * plain descriptor for the normal kind, and none for any other kind.
 */
package unnamed

class FunctionClassMembers(
    provider: du3,
    ownerClass: b0,
) : ClassMemberScope2(provider, ownerClass) {

    override fun computeMembers(): List<FunctionDescriptor> {
        // The cast throws ClassCastException if the owner is any other class type.
        val descriptor = ownerClass as FunctionClassDescriptor
        return when (descriptor.g) {
            NormalFunctionKind -> listOf(createFunctionDescriptor(descriptor, false))
            SuspendFunctionKind -> listOf(createFunctionDescriptor(descriptor, true))
            else -> emptyList()
        }
    }
}
