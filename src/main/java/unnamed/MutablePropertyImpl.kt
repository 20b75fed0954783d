/*
 * Adds a setter to a property implementation, built on first access; under PUBLICATION, racing
 * first calls may each build one, but only one is kept.
 */
package unnamed

internal class MutablePropertyImpl<T>(container: DeclarationContainer, descriptor: PropertyDescriptorData) : PropertyImpl<T>(
    container,
    descriptor
), MutablePropertySpec<T> {
    val setterDelegate =
        lazy(LazyThreadSafetyMode.PUBLICATION) { PropertySetter(this) }

    override val setter: SetterHandle<T>
        get() = setterDelegate.value
}
