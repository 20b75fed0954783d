/*
 * Exposes a property's getter as a two-argument function by forwarding each call to the property's
 * lazily created getter.
 */
package unnamed

internal class GetterCallable(override val property: PropertyImpl<*>) : PropertyGetterBase(),
    Function2<Any?, Any?, Any?> {
    override val descriptor: CallableDescriptor
        get() = property

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (property.lazyGetter.value as GetterCallable).call(p1, p2)
    }
}
