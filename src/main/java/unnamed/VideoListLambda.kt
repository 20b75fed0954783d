/*
 * Serves four activity callbacks from one Function0, chosen by caseIndex: a list refresh, or the
 * view-model factory, store or creation extras.
 */
package unnamed

import co.solvaza.lgremote.views.videolist.VideoListActivity
import kotlin.jvm.internal.Lambda

class VideoListLambda(
    val activity: VideoListActivity,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // A refresh requested while a load is running does nothing.
                if (!activity.viewModel.isLoading) {
                    activity.viewModel.getVideoList(true)
                }
                Unit
            }
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
