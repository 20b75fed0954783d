/*
 * Adds a setter to the lazy property reference. The setter is built on first use through a third
 * lazy in PUBLICATION mode, and set and setter share that one lazy value.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

class MutableSetterProperty : LazyPropertyBase,
    MutablePropertyAccessor {
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(
        container,
        descriptor
    )

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?)
            : super(container, name, signature, boundReceiver)

    override fun set(value: Any?) {
        (setterLazy.value as MutablePropertySetter).call(value)
    }

    override val setter: MutablePropertySetter
        get() = setterLazy.value as MutablePropertySetter
    /**
     * Kotlin runs this initializer during construction, after the superclass constructor, so it is
     * in place before any outside caller can reach set.
     */
    val setterLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, SwitchLambda3(this, 3))

}
