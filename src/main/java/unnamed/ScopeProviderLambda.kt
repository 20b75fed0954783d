/*
 * Computes one value on demand from a descriptor, chosen by kind. Kind 0 builds a simple type from
 * the receiver's type constructor, with no arguments and a member scope that is computed lazily.
 * Any other kind substitutes the argument into every member the receiver overrides and collects
 * the results.
 */
package unnamed

/**
 * Anonymous and local bodies that keep their original captured state.
 */
internal class ScopeProviderLambda(
    private val receiver: Descriptor,
    private val argument: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                val attributes = TypeAttributes.empty
                val constructor = (receiver as TypeParameterHolder).typeConstructor()
                // The scope supplier is handed this lambda, and the lazy scope calls it only when
                // the scope is first needed, without locking.
                val getScope = ScopeSupplier(this, 0)
                TypeFactory.simpleType(
                    LazyScope(LockBasedStorage.NO_LOCKS, getScope),
                    attributes,
                    constructor,
                    emptyList(),
                    false
                )
            }
            else -> run {
                val result = CheckedCollection<Any?>()
                // If the receiver overrides nothing, the result is an empty collection.
                for (member in (receiver as FunctionDescriptorBase).overridden()) {
                    result.add(member.substitute(argument as TypeReference))
                }
                result
            }
        }
    }
}
