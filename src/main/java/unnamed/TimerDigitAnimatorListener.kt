/*
 * Applies one ValueAnimator's value to a TimerDigitView and redraws it: index 0 drives the scale,
 * and any other index moves the digit vertically while fading it.
 */
package unnamed

import android.animation.ValueAnimator

import co.solvaza.lgremote.customViews.timerview.TimerDigitView

class TimerDigitAnimatorListener(
    val timerView: TimerDigitView,
    val index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> {
                timerView.scale = animation.animatedValue as Float
                timerView.invalidate()
            }
            else -> {
                timerView.textOffsetY = animation.animatedValue as Float
                // Alpha falls linearly to 0 as the offset reaches a tenth of the height; with
                // height 200, an offset of 10 gives 0.5.
                timerView.digitAlpha =
                    1F - (animation.animatedValue as Float) / (timerView.height * 0.1f)
                timerView.invalidate()
            }
        }
    }
}
