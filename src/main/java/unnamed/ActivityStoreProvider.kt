/*
 * Supplies one object from the fragment's host activity each time it is called: the ViewModelStore
 * for kind 0, the default creation extras for kind 1, and the default factory for any other kind.
 * The fragment must be attached when it is called.
 */
package unnamed

import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(val owner: IntroNativeTwoFragment,
                            val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }

}
