/*
 * A property reference whose getter adapter and delegate are built on first use by two lazies,
 * filled by ProviderLambda with index 0 and 1. Reading the property, invoking it and asking for
 * the getter all go through the same getter lazy, so they share one adapter. PUBLICATION mode lets
 * racing threads compute a value more than once, but all of them see the first stored result.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

open class LazyPropertyBase : PropertyBase, PropertyAccessor {
    val getterLazy: Lazy<Any?>
    val delegateLazy: Lazy<Any?>
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(
        container,
        descriptor
    ) {
        // Both constructors set up identical lazies, so behaviour is the same whether a descriptor
        // or a name and signature was given.
        getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ProviderLambda(this, 0))
        delegateLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ProviderLambda(this, 1))
    }

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?)
            : super(container, name, signature, boundReceiver) {
        getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ProviderLambda(this, 0))
        delegateLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ProviderLambda(this, 1))
    }

    override fun get(): Any? {
        return (getterLazy.value as PropertyAdapter).call()
    }

    override val getter: ResultProvider
        get() = getterLazy.value as PropertyAdapter

    override fun getDelegate(): Any? {
        return delegateLazy.value
    }

    override fun invoke(): Any? {
        return get()
    }

    override fun getterCallable(): CallableBase {
        return getterLazy.value as PropertyAdapter
    }
}
