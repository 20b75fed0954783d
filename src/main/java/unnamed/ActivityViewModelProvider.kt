/*
 * Lets view-model code get, as a no-argument function, one piece of the host activity's view-model
 * setup, chosen by the index fixed at construction. Each call looks the activity up again.
 */
package unnamed

import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(fragment: IntroNativeThreeFragment, index: Int) : Lambda<Any>(0), () -> Any {
    @JvmField
    val index: Int = index

    @JvmField
    val fragment: IntroNativeThreeFragment = fragment

    // 0 gives the activity's store, 1 its creation extras, anything else its factory
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so calls must come while it is.
                val viewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
