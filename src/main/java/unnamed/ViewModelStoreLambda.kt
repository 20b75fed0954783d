package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Supplies values tied to a lazily resolved owner, with the result chosen by variant.
 */
class ViewModelStoreLambda(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner?>,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    // Variant 0 yields the owner's ViewModelStore, any other variant its default creation extras
    override fun invoke(): Any? = when (variant) {
        // Reading ownerLazy.value resolves the owner; the !! throws if it resolves to null.
        0 -> ownerLazy.value!!.viewModelStore
        else -> ownerLazy.value
            .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
            else CreationExtras.Empty }
    }
}
