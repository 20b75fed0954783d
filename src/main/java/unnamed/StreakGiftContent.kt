package unnamed

import androidx.compose.runtime.Composable

/**
 * The reward box of a ready milestone: opened and still on screen shows the reward photo;
 * otherwise the gift box shows, clickable only while unopened (a rewarded ad opens it).
 */
@Composable
fun StreakGiftContent(opened: Boolean, giftState: StreakUiState, onClick: (StreakState2) -> Unit) {
    // Opened and not dismissed shows the reward photo. Otherwise the gift box shows,
    // clickable only while unopened.
    if (opened && giftState.showPopup) {
        SharedUiUtils.giftImage(DrawableIds.streak_reward_photo, StreakColors.openTint, false)
    } else {
        val drawable = if (opened) DrawableIds.streak_gift_open else DrawableIds.streak_gift_idle
        val tint = if (opened) StreakColors.openTint else StreakColors.idleTint
        val enabled = !opened
        SharedUiUtils.giftImage(drawable, tint, enabled) { onClick(StreakAction.OPEN_REWARD) }
    }
}
