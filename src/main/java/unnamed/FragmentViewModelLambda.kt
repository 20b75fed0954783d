/*
 * Lazily returns one view-model component of the fragment's host activity.
 */
package unnamed

import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment

class FragmentViewModelLambda(private val fragment: OBConnectTvFragment, private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // 0 selects the store, 1 the creation extras, and any other value the factory;
        // requireActivity throws when no activity is attached.
        when (variant) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
