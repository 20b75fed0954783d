/*
 * Supplies the ViewModel store, creation extras or provider factory of the fragment's host
 * activity, chosen by kind. ViewModels built with these are scoped to the activity, not the
 * fragment.
 */
package unnamed

import co.solvaza.lgremote.views.onboard.IntroHelpUsGrowFragment

/**
 * Anonymous and local bodies that keep their original captured state.
 */
internal class IntroFragmentViewModelLambda(
    private val fragment: IntroHelpUsGrowFragment,
    private val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            // requireActivity throws if the fragment is not attached, so this must run only while
            // it is attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
