/*
 * Draws the full-screen promotion as a single column: a title, a countdown formatted from seconds,
 * up to two plan buttons, then a row of terms and privacy links. The caller owns the countdown
 * value and all the click actions, so the screen holds no state and draws again whenever the
 * caller passes a new countdownSeconds.
 */
package co.solvaza.lgremote.views.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.solvaza.library.objects.SkuInfo
import unnamed.ColorTheme
import unnamed.showButton
import unnamed.showText
import unnamed.showTitle

/**
 * The day-zero promotion: the time left, then a button for each of the two promoted plans (the
 * yearly offer first) with its price, and the terms and privacy links. A plan not loaded has no
 * button.
 */
@Composable
fun PromotionInForegroundScreen(
    countdownSeconds: Long,
    weekly: SkuInfo?,
    yearly: SkuInfo?,
    onYearlyClick: () -> Unit,
    onWeeklyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // A negative count is clamped, so an expired offer shows 00:00:00.
    val left = countdownSeconds.coerceAtLeast(0L)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTheme.background)
            .systemBarsPadding()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        showTitle("Special offer")
        Spacer(modifier = Modifier.height(8.dp))
        // Hours are not wrapped at 24. For example, 3725 s shows 01:02:05 and 100000 s shows
        // 27:46:40; %02d only pads to two digits and never cuts a longer number.
        showText("Ends in %02d:%02d:%02d".format(left / 3600, left % 3600 / 60, left % 60), Modifier.testTag("countdown"))
        Spacer(modifier = Modifier.height(32.dp))
        // The 12 dp gap follows the yearly button, so with no yearly plan the weekly button sits
        // directly under the countdown spacing.
        yearly?.let {
            showButton("${it.displayName} - ${it.formattedPrice}", true, ColorTheme.accentBrush, false, onYearlyClick)
            Spacer(modifier = Modifier.height(12.dp))
        }
        weekly?.let {
            showButton("${it.displayName} - ${it.formattedPrice}", true, ColorTheme.accentBrush, false, onWeeklyClick)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The links are plain text with click handlers, spread evenly across the full width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text("Terms of Use", color = ColorTheme.textSecondary, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onTermsClick))
            Text("Privacy Policy", color = ColorTheme.textSecondary, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onPrivacyClick))
        }
    }
}
