/*
 * Function object that returns its callable descriptor argument unchanged.
 */
package unnamed

object IdentityFunction : Function1<AbstractCallableDescriptor<*>, AbstractCallableDescriptor<*>> {
	override fun invoke(it: AbstractCallableDescriptor<*>): AbstractCallableDescriptor<*> {
		return it
	}
}
