/*
 * Supplies one of the activity's view-model objects on demand: type 0 gives the provider factory,
 * 1 the store, and any other value the creation extras.
 */
package unnamed

import co.solvaza.lgremote.views.streak.DailyStreakActivity

internal class ActivityViewModelGetter(
    private val activity: DailyStreakActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
