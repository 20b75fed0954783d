/*
 * Renders the daily streak flow as Compose dialogs. DailyStreakContent reads the step from
 * StreakUiState and picks one StreakDialog setup for that step. RewardRevealContent draws the
 * reveal of an earned reward and, after REVEAL_MILLIS, sends HIDE_REVEAL. Every user action leaves
 * through the onIntent callback, as a StreakAction value or a StreakRewardEvent. The screen keeps
 * no state of its own apart from the reveal's one-shot effect, so any change on screen must come
 * back as a new StreakUiState.
 */
@file:JvmName("DailyStreakScreenKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.solvaza.lgremote.objects.streak.StreakRewardType
import co.solvaza.lgremote.objects.streak.StreakStep
import kotlinx.coroutines.delay

/** The streak screen: one dialog per step, with the day tracker where the step shows it. */
@Composable
fun DailyStreakContent(state: StreakUiState, onIntent: (StreakState2) -> Unit) {
    // enabled only affects the reward dialogs, where it sets muted.
    val enabled = state.enabled
    // While loading, only the overlay is drawn and the function returns early.
    if (state.isLoading) {
        LoadingOverlay(Modifier.fillMaxSize().background(StreakColors.background, StreakShapes.fullScreen))
        return
    }
    val step = state.step
    // Intro is matched by equality rather than a type check. It reuses the day-one body text and a
    // fixed icon.
    if (step == StreakStep.Intro) {
        StreakDialog(
            onClose = { onIntent(StreakAction.CLOSE) },
            icon = StreakIcons.introIcon,
            body = stringResource(StringIds.daily_streak_intro_body_1),
            showTracker = true,
            days = state.days,
            buttonText = stringResource(StringIds.daily_streak_got_it),
            onButtonClick = { onIntent(StreakAction.DISMISS) },
            style = null,
        )
    } else {
        if (step is StreakStep.Current) {
            val day = step.day
            val body = stringResource(
                when (day) {
                    1 -> StringIds.daily_streak_intro_body_1
                    2 -> StringIds.daily_streak_intro_body_2
                    3 -> StringIds.daily_streak_intro_body_3
                    4 -> StringIds.daily_streak_intro_body_4
                    5 -> StringIds.daily_streak_intro_body_5
                    else -> StringIds.daily_streak_intro_body_6
                }
            )
            StreakDialog(
                onClose = { onIntent(StreakAction.CLOSE) },
                icon = { CurrentStepIcon(step) },
                body = body,
                showTracker = true,
                days = state.days,
                buttonText = stringResource(StringIds.daily_streak_got_it),
                onButtonClick = { onIntent(StreakAction.DISMISS) },
                style = null,
            )
        } else {
            // RewardReady and RewardOpen share the single dialog in the else branch below. All
            // other steps are tested in turn.
            if (step !is StreakStep.RewardReady && step !is StreakStep.RewardOpen) {
                if (step is StreakStep.RewardReveal) {
                    // enabled and onIntent pass straight through, and onIntent becomes the
                    // reveal's onClaim.
                    RewardRevealContent(step.type, enabled, onIntent)
                } else if (step is StreakStep.AtRisk) {
                    // Unlike Intro, Current and Protected, this dialog shows no day tracker. The
                    // save button carries the ad badge.
                    StreakDialog(
                        onClose = { onIntent(StreakAction.CLOSE) },
                        icon = { AtRiskIcon(step) },
                        title = stringResource(StringIds.daily_streak_at_risk_title),
                        body = stringResource(StringIds.daily_streak_at_risk_body),
                        buttonText = stringResource(StringIds.daily_streak_save_my_streak),
                        onButtonClick = { onIntent(StreakAction.SAVE_STREAK) },
                        adBadge = true,
                        style = null,
                    )
                } else if (step is StreakStep.Ended) {
                    StreakDialog(
                        onClose = { onIntent(StreakAction.CLOSE) },
                        icon = { EndedIcon(step) },
                        title = stringResource(StringIds.daily_streak_ended_title),
                        body = stringResource(StringIds.daily_streak_ended_body),
                        buttonText = stringResource(StringIds.daily_streak_start_new),
                        onButtonClick = { onIntent(StreakAction.RESTART) },
                        style = null,
                    )
                } else if (step is StreakStep.Protected) {
                    // This is the only dialog that passes an accent colour.
                    StreakDialog(
                        onClose = { onIntent(StreakAction.CLOSE) },
                        icon = StreakIcons.protectedIcon,
                        title = stringResource(StringIds.daily_streak_protected_title),
                        body = stringResource(StringIds.daily_streak_protected_body),
                        showTracker = true,
                        days = state.days,
                        buttonText = stringResource(StringIds.daily_streak_continue),
                        onButtonClick = { onIntent(StreakAction.CONTINUE) },
                        accent = StreakColors.protectedAccent,
                        style = null,
                    )
                } else {
                    // Congrats is the last step handled. Any other StreakStep subtype throws
                    // NoWhenBranchMatchedException during composition, so a new step needs its own
                    // branch above.
                    if (step !is StreakStep.Congrats) {
                        throw NoWhenBranchMatchedException()
                    }
                    CongratsContent(onIntent)
                }
            } else {
                // With RewardOpen and enabled true, the button reads get prizes, sends
                // CLAIM_MILESTONE, is not muted and has no ad badge. With RewardReady it reads
                // watch ads, sends OPEN_REWARD, and is muted with the badge shown.
                val isOpen = step is StreakStep.RewardOpen
                // The button is muted unless the box is open and the state is enabled; a ready
                // but unopened box asks for the ad that opens it.
                StreakDialog(
                    onClose = { onIntent(StreakAction.CLOSE) },
                    icon = { StreakGiftContent(isOpen, state, onIntent) },
                    title = stringResource(StringIds.daily_streak_reward_ready_title),
                    body = stringResource(StringIds.daily_streak_reward_ready_body),
                    showTracker = true,
                    days = state.days,
                    buttonText = stringResource(
                        if (isOpen) StringIds.daily_streak_get_prizes else StringIds.daily_streak_watch_ads_to_earn
                    ),
                    onButtonClick = { onIntent(if (isOpen) StreakAction.CLAIM_MILESTONE else StreakAction.OPEN_REWARD) },
                    muted = !(isOpen && enabled),
                    adBadge = !isOpen,
                    style = null,
                )
            }
        }
    }
}

@Composable
fun RewardRevealContent(type: StreakRewardType, enabled: Boolean, onClaim: (StreakState2) -> Unit) {
    // Keyed on Unit, this effect starts once when the content enters composition and is not
    // restarted by later changes: the reveal's animation plays, then its button is ready.
    LaunchedEffect(Unit) {
        // delay is cancellable. If the reveal leaves composition before the 1000 ms pass, the
        // coroutine is cancelled and HIDE_REVEAL is never sent.
        delay(REVEAL_MILLIS)
        onClaim(StreakAction.HIDE_REVEAL)
    }
    val titleId = StringIds.daily_streak_reward_earned_title
    // Only the photo, video and music types are supported.
    val featureId = when (type) {
        // The when has no else branch, so adding a StreakRewardType value stops this from
        // compiling until it is given a feature string.
        StreakRewardType.PHOTO -> StringIds.daily_streak_feature_photo
        StreakRewardType.VIDEO -> StringIds.daily_streak_feature_video
        StreakRewardType.MUSIC -> StringIds.daily_streak_feature_music
    }
    val formatArgs = arrayOf<Any>(stringResource(featureId))
    // The localized feature name fills the title's format placeholder. For VIDEO, the title holds
    // the text of daily_streak_feature_video.
    val title = LocalContext.current.resources.getString(titleId, *formatArgs)
    // This dialog has three exits: the button sends StreakRewardEvent(type), the later link sends
    // DISMISS, and close sends CLOSE. It is the only one here styled as CTA.
    StreakDialog(
        onClose = { onClaim(StreakAction.CLOSE) },
        icon = { RewardIconContent(type, onClaim) },
        title = title,
        body = stringResource(StringIds.daily_streak_reward_earned_body),
        buttonText = stringResource(StringIds.daily_streak_ready_to_use),
        onButtonClick = { onClaim(StreakRewardEvent(type)) },
        muted = !enabled,
        laterText = stringResource(StringIds.daily_streak_maybe_later),
        onLater = { onClaim(StreakAction.DISMISS) },
        style = ActionStyle.CTA,
    )
}

/** How long a claimed reward's reveal plays before its button is ready. */
const val REVEAL_MILLIS = 1000L
