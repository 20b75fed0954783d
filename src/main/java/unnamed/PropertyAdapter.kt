/*
 * Adapts a property reference to a caller: invoking reads the property, and both descriptor
 * queries return the reference itself.
 */
package unnamed

class PropertyAdapter(@JvmField val property: PropertyRef) :
    Caller(),
    ResultProvider {
    override fun getPropertyRef(): KDeclarationContainer =
        property

    override fun invoke(): Any? =
        property.get()

    override fun getPropertyDescriptor(): PropertyBase =
        property
}
