/*
 * Sends each ValueAnimator frame to one of three targets, chosen by kind. Kind 0 turns the
 * animated fraction into an alpha from 0 to 255. Kind 1 ignores the animator's value and passes
 * the holder's own source value to its callback. Any other kind moves and scales a TimerDigitView.
 */
package unnamed

import android.animation.ValueAnimator
import co.solvaza.lgremote.customViews.timerview.TimerDigitView

class AnimationUpdateListener(
        private val target: Any,
        private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> run {
                // Scales the fraction to a paint alpha, for example 0.5f * 255 = 127.5, which
                // truncates to 127.
                val alpha = ((animation.animatedValue as Float) * 255).toInt()
                (target as androidx.recyclerview.widget.d).let { holder ->
                                    holder.e.alpha = alpha
                                    holder.f.alpha = alpha
                                    holder.u.invalidate()
                                }
            }
            1 -> run {
                (target as AnimatedHolder).let { baseViewHolder ->
                    baseViewHolder.callback?.onUpdate(baseViewHolder.source.currentValue())
                }
            }
            else -> run {
                (target as TimerDigitView).let { view ->
                                    view.textOffsetY = animation.animatedValue as Float
                                    // The scale grows with the offset relative to a tenth of the
                                    // view height, for example offset 5 on a 100 px view gives 5 /
                                    // 10 + 1 = 1.5.
                                    view.digitScale = animation.animatedValue as Float / (view.height * 0.1f) + 1f
                                    view.invalidate()
                                }
            }
        }
    }
}
