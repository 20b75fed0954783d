/*
 * Forwards two receivers and a value to the property's setter delegate call, returning Unit.
 */
package unnamed

class KPropertyInvoker(override val property: MutablePropertyImpl) : CallableBase(), Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(receiver1: Any?, receiver2: Any?, value: Any?): Any? {
		(property.setterDelegate.value as KPropertyInvoker).call(receiver1, receiver2, value)
		return Unit as Unit
	}
}
