package unnamed

import android.app.Activity

/** What the rating prompt's answers act on (see [LambdaDispatcher2]): the review and the prefs. */
class ReviewController(@JvmField val dispatcher: AppReviewManager, @JvmField val prefs: RatingPreferences)

/** The rating prompt keeps its answer in the app's prefs. */
typealias RatingPreferences = AppPrefsStore

/** The activity a review ran on, as [AppReviewManager.dispatch] hands it on. */
typealias ActionTarget = Activity
