package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.solvaza.lgremote.views.dialog.ReviewDialogFragment

/**
 * When to offer the rating prompt: each named screen event (a key press, a cast, an app launch...)
 * counts toward its threshold from remote config ([ratingInfos], set by the Application); at the
 * threshold the prompt is offered, unless the user already answered it, and the count starts over.
 * The answers go to [LambdaDispatcher2]: yes asks for a review, no shows the apology, not now
 * notes the time.
 */
class RatingManager(private val appPref: AppPrefsStore, private val reviewManager: AppReviewManager) {
    var ratingInfos: Map<String, RatingInfoWrapper> = emptyMap()

    /** Counts one [name] event; an event with no threshold is not counted. */
    fun trackThreshold(name: String, activity: FragmentActivity) {
        val info = ratingInfos[name] ?: return
        info.currentCount++
        if (info.currentCount < info.ratingEventInfo.threshold) return
        info.currentCount = 0
        showRating(activity) {}
    }

    fun showRatingIfNeeded(name: String, activity: FragmentActivity) = trackThreshold(name, activity)

    fun onAction(name: String, activity: FragmentActivity) = trackThreshold(name, activity)

    /**
     * Shows the rating prompt; [onDone] runs once it is closed, or at once when the user already
     * answered it or the screen cannot show a dialog any more.
     */
    fun showRating(activity: FragmentActivity, onDone: () -> Unit) {
        val fragmentManager = activity.supportFragmentManager
        if (appPref.doneRating || activity.isFinishing || fragmentManager.isStateSaved) {
            onDone()
            return
        }
        val dialog = ReviewDialogFragment()
        dialog.onResult = LambdaDispatcher2(fragmentManager, 2, ReviewController(reviewManager, appPref), activity)
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDone()
        })
        dialog.show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "RatingManager"
    }
}
