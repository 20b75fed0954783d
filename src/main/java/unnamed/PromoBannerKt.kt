/*
 * Builds a full-screen promotional card in Jetpack Compose, along with the small text, badge and
 * pill-button helpers it is made from. showPromoCard works from a PromoStage, either passed in by
 * the caller or obtained from rememberPromoStage. Each stage threshold drives animated alpha,
 * scale or vertical offset for one of three layers: the hero slot, the title and subtitle content,
 * and the call-to-action area. Every check uses >=, so reaching a later stage keeps the earlier
 * layers shown, and the card reveals hero, then content, then button. Both button helpers are 56
 * dp tall with a 28 dp corner radius, which makes them fully rounded pills.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose UI 实现
@Composable
fun showAds() {
    // Rounded "Ads" badge that both button helpers place in front of their label.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ColorTheme.badgeBackground)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = "Ads",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun showText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is passed straight through, so the card can add side padding to the
    // subtitle.
    Text(
        text = text,
        modifier = modifier,
        color = ColorTheme.textPrimary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun showTitle(
    text: String,
) {
    Text(
        text = text,
        color = ColorTheme.textPrimary,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}

/**
 * White pill whose background stays the same whether or not it is enabled; unlike showButton, it
 * shows the badge whenever showAds is true.
 */
@Composable
fun showActionButton(
    text: String,
    enabled: Boolean,
    showAds: Boolean,
    onClick: () -> Unit,

    ) {
    // clip comes before background and clickable, so the white fill and the click area both take
    // the rounded pill shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(56.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(Color.White)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge and an 8 dp gap share the centred row with the label and come before it.
            if (showAds) {
                showAds()
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = text,
                color = ColorTheme.buttonText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

}

@Composable
fun showButton(
    text: String,
    enabled: Boolean,
    brush: Brush,
    showAds: Boolean,
    onClick: () -> Unit,

    ) {
    // The modifier chain stays single while the background switches: the caller's brush when
    // enabled, and the flat disabledButton colour otherwise.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .clip(RoundedCornerShape(28.dp))
            .then(
                if (enabled) Modifier.background(brush)
                else Modifier.background(ColorTheme.disabledButton)
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 广告标记只在按钮可用时显示
            if (showAds && enabled) {
                showAds()
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The label colour follows enabled as well, matching the disabled background.
            Text(
                text = text,
                color = if (enabled) ColorTheme.textPrimary else ColorTheme.textDisabled,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Used as the fixed height of the icon panel in showPromoCard, not as a width.
 */
val panelWidth = 160.dp
/**
 * Top gap above the hero slot.
 */
val gapHeight = 48.dp

@Composable
fun showPromoCard(
    onClose: () -> Unit,
    hero: @Composable () -> Unit,
    dismissible: Boolean = true,
    title: String = "",
    subtitle: String,
    showIcon: Boolean = false,
    items: List<String> = emptyList(),
    ctaText: String,
    onCta: () -> Unit,
    visible: Boolean = true,
    accent: Brush = ColorTheme.accentBrush,
    showAds: Boolean = false,
    showIconButton: Boolean = true,
    iconText: String? = null,
    onIconClick: (() -> Unit)? = null,
    step: PromoStage?,
) {
    // 未指定阶段时由内部动画驱动
    val resolvedStep = step ?: rememberPromoStage(showIconButton)
    // The hero fades in over 2000 ms when showIconButton is true and over 560 ms otherwise; the
    // same flag is passed to rememberPromoStage.
    val heroDuration = if (showIconButton) 2000 else 560
    val heroAlpha = animateFloatAsState(
        if (resolvedStep >= PromoStage.HERO) 1f else 0f,
        tween(heroDuration),
        label = "heroAlpha"
    )
    // The spring has no fixed duration, and its damping ratio of 0.45 is below 1. The hero
    // therefore grows from 0.55 past full size and then settles back to 1.
    val heroScale = animateFloatAsState(
        if (resolvedStep >= PromoStage.HERO) 1f else 0.55f,
        spring(dampingRatio = 0.45f, stiffness = 260f),
        label = "heroScale"
    )
    val contentAlpha = animateFloatAsState(
        if (resolvedStep >= PromoStage.CONTENT) 1f else 0f,
        tween(360),
        label = "contentAlpha"
    )
    // The value feeds graphicsLayer translationY, so it is in pixels: the content starts 24 px
    // lower and slides up to 0 while it fades in over 360 ms.
    val contentOffset = animateFloatAsState(
        if (resolvedStep >= PromoStage.CONTENT) 0f else 24f,
        tween(360),
        label = "contentShift"
    )
    val ctaAlpha = animateFloatAsState(
        if (resolvedStep >= PromoStage.CTA) 1f else 0f,
        tween(320),
        label = "ctaAlpha"
    )
    // The CTA layer uses the same 24 px slide-up with a shorter 320 ms tween.
    val ctaOffsetY = animateFloatAsState(
        if (resolvedStep >= PromoStage.CTA) 0f else 24f,
        tween(320),
        label = "ctaShift"
    )
    // Gates interaction. The button is enabled only while visible && showAction is true, so it
    // cannot be tapped while it is still fading in.
    val showAction = resolvedStep >= PromoStage.CTA

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTheme.background)
    ) {
        // Optional close glyph. statusBarsPadding is applied before the 20 dp padding, which keeps
        // the glyph below the status bar.
        if (dismissible) {
            Text(
                text = "\u2715",
                color = ColorTheme.textSecondary,
                fontSize = 20.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 20.dp, end = 20.dp)
                    .clickable(onClick = onClose)
            )
        }

        // systemBarsPadding keeps all content clear of both the status bar and the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted upper section takes whatever height is left after the CTA column and
            // the 24 dp bottom spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(gapHeight))

                // With fill = false, the hero can shrink to the space available but is never
                // stretched. Because graphicsLayer scales and fades without changing layout, the
                // spacing around the hero stays fixed while it animates.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .graphicsLayer {
                            alpha = heroAlpha.value
                            scaleX = heroScale.value
                            scaleY = heroScale.value
                        }
                ) {
                    hero()
                }

                Spacer(modifier = Modifier.height(28.dp))

                Box(
                    modifier = Modifier.graphicsLayer {
                        alpha = contentAlpha.value
                        translationY = contentOffset.value
                    }
                ) {
                    // showIcon chooses between a boxed panel of fixed height that also lists
                    // items, and plain centred text with wider side padding.
                    if (showIcon) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .background(ColorTheme.surface)
                                .height(panelWidth)
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (title.isNotEmpty()) {
                                showTitle(text = title)
                            }

                            if (subtitle.isNotEmpty()) {
                                // The gap is added only when both strings are non-empty; an empty
                                // title or subtitle drops its line completely.
                                if (title.isNotEmpty()) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                                showText(subtitle)
                            }

                            // This weighted spacer pushes showItems to the bottom of the
                            // fixed-height panel, below the text.
                            Spacer(modifier = Modifier.weight(1f))
                            showItems(items)
                        }
                    } else {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            if (title.isNotEmpty()) {
                                showTitle(text = title)
                            }

                            if (subtitle.isNotEmpty()) {
                                if (title.isNotEmpty()) {
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                                showText(subtitle, Modifier.padding(horizontal = 40.dp))
                            }
                        }
                    }
                }
            }

            Column(
                modifier = Modifier.graphicsLayer {
                    alpha = ctaAlpha.value
                    translationY = ctaOffsetY.value
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Example: if visible is true but the stage is still CONTENT, then enabled is
                // false. The button draws in the disabled colour, shows no badge and ignores taps.
                showButton(ctaText, visible && showAction, accent, showAds, onCta)

                // The secondary link appears only when both iconText and onIconClick are given.
                // Its clickability depends on showAction alone, not on visible.
                if (iconText != null && onIconClick != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = iconText,
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable(enabled = showAction, onClick = onIconClick),
                        color = ColorTheme.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // Bottom margin under the CTA area, inside the system bar insets.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}
