package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** The order in which a promo card appears: nothing, the hero, the content, the call to action. */
enum class PromoStage { NONE, HERO, CONTENT, CTA }

/**
 * Steps through the stages once, from composition: the hero at once, then the content and the
 * call to action; a card with an icon button waits for its longer hero animation first.
 */
@Composable
fun rememberPromoStage(showIconButton: Boolean): PromoStage {
    var stage by remember { mutableStateOf(PromoStage.NONE) }
    LaunchedEffect(showIconButton) {
        stage = PromoStage.HERO
        delay(if (showIconButton) 2000L else 560L)
        stage = PromoStage.CONTENT
        delay(360L)
        stage = PromoStage.CTA
    }
    return stage
}

/** A promo card's list of lines, one bullet each. */
@Composable
fun showItems(items: List<String>) {
    Column {
        items.forEach { item ->
            Text(
                text = "\u2022  $item",
                color = ColorTheme.textPrimary,
                fontSize = 14.sp,
                modifier = Modifier.padding(vertical = 2.dp),
            )
        }
    }
}
