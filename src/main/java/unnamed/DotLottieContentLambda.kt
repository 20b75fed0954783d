/*
 * Restart lambda for a composable: each call re-runs DotLottieContent with the captured player
 * state and options, plus the given composer and recomputed change flags.
 */
package unnamed

import com.dotlottie.dlplayer.Layout
import com.dotlottie.dlplayer.Mode

/**
 * Every captured value is replayed unchanged on each invocation.
 */
class DotLottieContentLambda(
    private val playerState: TextStyle,
    private val modifierState: FunctionTypeUtilsKt,
    private val autoPlay: Boolean,
    private val loop: Boolean,
    private val muted: Boolean,
    private val speed: Float,
    private val mode: Mode,
    private val layout: Layout,
    private val markers: List<Any?>,
    private val flags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both variants re-run the same content
        when (variant) {
            // The incoming changed argument is not used; the flags are rebuilt from the captured
            // value with bit 1 set.
            0 -> DotLottieComposables.DotLottieContent(
                playerState, modifierState, autoPlay, loop, muted, speed, mode, layout, markers,
                composer, RecomposeFlags.updateChangedFlags(flags or 1)
            )
            else -> DotLottieComposables.DotLottieContent(
                playerState, modifierState, autoPlay, loop, muted, speed, mode, layout, markers,
                composer, RecomposeFlags.updateChangedFlags(flags or 1)
            )
        }
    }
}
