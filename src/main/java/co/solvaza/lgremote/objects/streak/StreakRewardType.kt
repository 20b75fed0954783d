package co.solvaza.lgremote.objects.streak

import androidx.annotation.Keep

/** What a streak milestone unlocks: casting of one media kind (its list screen opens). */
@Keep
enum class StreakRewardType {
    PHOTO,
    VIDEO,
    MUSIC,
}
