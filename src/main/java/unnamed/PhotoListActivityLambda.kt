/*
 * Serves the photo list activity's own ViewModel store, factory and creation extras, chosen by
 * kind. Kind 0 instead retries the ad skip unless the view model is busy.
 */
package unnamed

import co.solvaza.lgremote.views.photolist.PhotoListActivity

/**
 * Anonymous and local bodies that keep their original captured state.
 */
internal class PhotoListActivityLambda(
    private val activity: PhotoListActivity,
    private val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                if (activity.viewModel.isBusy.not()) {
                    activity.retryAdSkip()
                }
                // Kind 0 is used for its effect only, so it returns Unit whether or not a retry
                // happened.
                Unit
            }
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
