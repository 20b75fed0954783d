/*
 * Draws the daily-streak screens in Compose. StreakDialog is a shared scaffold, a card on a dimmed
 * full screen, that screen composables such as CongratsContent fill with an icon, texts, tracker
 * and buttons. Icons are looping Lottie animations placed through AndroidView and recoloured by a
 * layer value callback, and the colours come from StreakColors or literals in Tracker. User
 * actions leave as plain lambdas or as StreakAction and StreakRewardEvent values, which are passed
 * to onIntent or onClaim, functions typed StreakState2.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.objects.streak.StreakRewardType
import co.solvaza.lgremote.objects.streak.StreakStep
import co.solvaza.lgremote.objects.streak.TrackerCell
import co.solvaza.lgremote.objects.streak.TrackerCellIcon
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

/** The colours of the streak screen (the card, accent and track are the streak_* colours). */
object StreakColors {
    /**
     * The alpha byte 0xCC is 204 of 255, about 80% opaque, so the screen behind stays faintly
     * visible.
     */
    val background = Color(0xCC000000)
    val card = Color(0xFF22212D)
    val accent = Color(0xFFFF8A00)
    val accentLight = Color(0xFFFFC266)
    val track = Color(0xFF413E51)
    val textSecondary = Color(0xFFB4B2B8)
    val protectedAccent = Color(0xFF4FC3F7)
    /**
     * These two are aliases, so changing accentLight or accent also recolours them.
     */
    val openTint = accentLight
    val idleTint = accent
}

object StreakShapes {
    val fullScreen = RectangleShape
}

/** A button's look: CTA is the bright call to action. */
enum class ActionStyle {
    CTA,
}

object StreakIcons {
    /**
     * Kept as composable lambdas so a caller can pass them straight into StreakDialog's icon slot;
     * neither is clickable, since enabled is false.
     */
    val introIcon: @Composable () -> Unit = { SharedUiUtils.giftImage(DrawableIds.streak_flame_spin, StreakColors.accent, false) }

    val protectedIcon: @Composable () -> Unit = { SharedUiUtils.giftImage(DrawableIds.streak_flame_idle, StreakColors.protectedAccent, false) }
}

object SharedUiUtils {
    /** One of the streak's animations (a raw Lottie file), tinted; clickable while [enabled]. */
    @Composable
    fun giftImage(raw: Int, tint: Color, enabled: Boolean, onClick: (() -> Unit)? = null) {
        // The click is attached only when enabled is true and an onClick is given; otherwise taps
        // are ignored.
        val click = if (enabled && onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        // factory runs once, when the view enters composition; later recompositions with another
        // raw or tint do not reach the existing view, since no update block is given.
        AndroidView(
            factory = { context ->
                LottieAnimationView(context).apply {
                    setAnimation(raw)
                    // Loops without end, and playAnimation below starts it as soon as the view is
                    // built.
                    repeatCount = LottieDrawable.INFINITE
                    // KeyPath("**") matches every layer, so SRC_ATOP paints the whole animation in
                    // one tint while keeping each shape's alpha.
                    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                        PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_ATOP)
                    }
                    playAnimation()
                }
            },
            modifier = Modifier.size(120.dp).then(click),
        )
    }
}

/** The day's flame, with the day number. */
@Composable
fun CurrentStepIcon(step: StreakStep.Current) = DayIcon(DrawableIds.streak_flame_spin, StreakColors.accent, step.day)

/** The flame going out: the streak's day, dimmed. */
@Composable
fun AtRiskIcon(step: StreakStep.AtRisk) = DayIcon(DrawableIds.streak_flame_idle, StreakColors.textSecondary, step.day)

/**
 * The same DayIcon layout, tinted with the track colour.
 */
@Composable
fun EndedIcon(step: StreakStep.Ended) = DayIcon(DrawableIds.streak_flame_idle, StreakColors.track, step.day)

@Composable
private fun DayIcon(raw: Int, tint: Color, day: Int) {
    // Box centres the day number over the 120dp animation that giftImage draws.
    Box(contentAlignment = Alignment.Center) {
        SharedUiUtils.giftImage(raw, tint, false)
        Text(day.toString(), color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
    }
}

/** The reward's own animation; tapping it uses the reward, as its button does. */
@Composable
fun RewardIconContent(type: StreakRewardType, onClaim: (StreakState2) -> Unit) {
    // As an expression over the enum, this when must stay exhaustive, so a new StreakRewardType
    // will not compile until it gets an animation here.
    val raw = when (type) {
        StreakRewardType.PHOTO -> DrawableIds.streak_reward_photo
        StreakRewardType.VIDEO -> DrawableIds.streak_reward_video
        StreakRewardType.MUSIC -> DrawableIds.streak_reward_music
    }
    // enabled is true and a lambda is given, so giftImage attaches the click; the event carries
    // this reward type.
    SharedUiUtils.giftImage(raw, StreakColors.openTint, true) { onClaim(StreakRewardEvent(type)) }
}

/** The final day: its reward is claimed after a rewarded ad. */
@Composable
fun CongratsContent(onIntent: (StreakState2) -> Unit) {
    // With style null, muted false and no accent, the button takes StreakColors.accent and shows
    // the AD mark; both close and claim go out through onIntent.
    StreakDialog(
        onClose = { onIntent(StreakAction.CLOSE) },
        icon = { SharedUiUtils.giftImage(DrawableIds.streak_gift_open, StreakColors.accentLight, false) },
        title = stringResource(R.string.daily_streak_congrats_title),
        body = stringResource(R.string.daily_streak_congrats_body),
        buttonText = stringResource(R.string.daily_streak_claim_reward),
        onButtonClick = { onIntent(StreakAction.CLAIM_DAY7) },
        adBadge = true,
        style = null,
    )
}

/**
 * A centred spinner only; the caller's modifier decides its size and any backdrop.
 */
@Composable
fun LoadingOverlay(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = StreakColors.accent)
    }
}

/**
 * The streak's dialog on a dimmed screen: close button, icon, title, body, the day tracker, the
 * main button (muted look, an "AD" mark where it shows a rewarded ad) and an optional later button.
 */
@Composable
fun StreakDialog(
    onClose: () -> Unit,
    icon: @Composable () -> Unit,
    title: String? = null,
    body: String,
    showTracker: Boolean = false,
    days: List<TrackerCell>? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
    muted: Boolean = false,
    accent: Color? = null,
    adBadge: Boolean = false,
    laterText: String? = null,
    onLater: (() -> Unit)? = null,
    style: ActionStyle?,
) {
    // The branch order sets precedence: muted beats CTA, and CTA beats a custom accent. For
    // example, muted with CTA gives track, while style null and accent null fall back to
    // StreakColors.accent.
    val buttonColor = when {
        muted -> StreakColors.track
        style == ActionStyle.CTA -> StreakColors.accentLight
        else -> accent ?: StreakColors.accent
    }
    Box(Modifier.fillMaxSize().background(StreakColors.background), contentAlignment = Alignment.Center) {
        // Padding before the background makes the 24dp outer margin; padding after it makes the
        // 20dp inner space of the card.
        Column(
            Modifier.padding(24.dp).fillMaxWidth().background(StreakColors.card, RoundedCornerShape(24.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A text glyph acts as the close button; clickable comes before padding, so the 4dp
            // padding is part of the tap area.
            Text(
                "✕",
                color = StreakColors.textSecondary,
                fontSize = 20.sp,
                modifier = Modifier.align(Alignment.End).clickable(onClick = onClose).padding(4.dp),
            )
            icon()
            if (title != null) {
                // The title uses the accent when one is passed, and white otherwise.
                Text(title, color = accent ?: Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
            }
            Text(body, color = StreakColors.textSecondary, fontSize = 16.sp, textAlign = TextAlign.Center)
            // The tracker needs both the flag and a list; if either is missing, it stays hidden.
            if (showTracker && days != null) {
                Spacer(Modifier.height(16.dp))
                Tracker(days)
            }
            Spacer(Modifier.height(20.dp))
            // clickable after background and before padding makes the whole rounded pill the tap
            // target, including the 14dp inset.
            Row(
                Modifier.fillMaxWidth().background(buttonColor, RoundedCornerShape(28.dp)).clickable(onClick = onButtonClick).padding(14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (adBadge) {
                    // The mark's text uses the button colour on a white tag, so it reads as cut
                    // out of the button.
                    Text("AD", color = buttonColor, fontSize = 11.sp, fontWeight = FontWeight.Bold, modifier = Modifier.background(Color.White, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp))
                    Spacer(Modifier.size(8.dp))
                }
                // Only an unmuted CTA, whose background is the light accentLight, gets dark
                // card-coloured text; every other button uses white.
                Text(buttonText, color = if (style == ActionStyle.CTA && !muted) StreakColors.card else Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            // The later button shows only when both its text and its handler are given.
            if (laterText != null && onLater != null) {
                Text(laterText, color = StreakColors.textSecondary, fontSize = 15.sp, modifier = Modifier.clickable(onClick = onLater).padding(12.dp))
            }
        }
    }
}

/** The days 1 to the final day: the icon's colour, the day number, a ring on today. */
@Composable
private fun Tracker(days: List<TrackerCell>) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (cell in days) {
            // An exhaustive when: each TrackerCellIcon has one fill colour, so a new kind must be
            // added here before this compiles.
            val color = when (cell.icon) {
                TrackerCellIcon.FLAME -> StreakColors.accent
                TrackerCellIcon.EMPTY -> StreakColors.track
                TrackerCellIcon.FROZEN -> StreakColors.protectedAccent
                TrackerCellIcon.GIFT_AVAILABLE -> StreakColors.accentLight
                TrackerCellIcon.GIFT_LOCKED -> Color(0xFF6A6780)
                TrackerCellIcon.LUCKY -> Color(0xFFFFD54F)
            }
            // Only the cell whose isCurrent is true gets the white ring.
            val ring = if (cell.isCurrent) Modifier.border(2.dp, Color.White, CircleShape) else Modifier
            // The days share the card's width (34dp at most each), so all of them fit a narrow screen.
            Box(Modifier.weight(1f, fill = false).widthIn(max = 34.dp).aspectRatio(1f).then(ring).background(color, CircleShape), contentAlignment = Alignment.Center) {
                // Day numbers are grey on EMPTY cells and card-dark on every filled colour.
                Text(cell.day.toString(), color = if (cell.icon == TrackerCellIcon.EMPTY) StreakColors.textSecondary else StreakColors.card, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
