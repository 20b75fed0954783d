/*
 * AnalyticsEvent "popup_rating" carrying the caller's ratingAction string under the key
 * "rating_action".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class RatingEvent(ratingAction: String) : AnalyticsEvent(
    "popup_rating",
    mapOf("rating_action" to ratingAction)
)
