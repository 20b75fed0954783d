package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The colours of the promotion screens (dark background, light text, warm accent). */
object ColorTheme {
    val background = Color(0xFF14121F)
    val surface = Color(0xFF24213A)
    val textPrimary = Color(0xFFFFFFFF)
    val textSecondary = Color(0xB3FFFFFF)
    val textDisabled = Color(0x66FFFFFF)
    val buttonText = Color(0xFF14121F)
    val badgeBackground = Color(0xFFE53935)
    val disabledButton = Color(0xFF4A4760)
    val accentBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFFFF8A00), Color(0xFFE52E71)))
}
