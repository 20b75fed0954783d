/*
 * Routes each ValueAnimator frame to one of several handlers, chosen by the integer kind fixed at
 * construction. One listener class therefore serves drawer, container, timer, drawable, text,
 * image and generic animations. target is cast to the type each branch expects, so a target paired
 * with the wrong kind throws ClassCastException on the first frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import ads_mobile_sdk.dg2

import co.solvaza.lgremote.customViews.timerview.TimerView

import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> DrawerLayoutUtils.a(
                target as DrawerLayout,
                animator
            )
            1 -> MaterialMainContainerBackHelper.a(
                target as ClippableRoundedCornerLayout,
                animator
            )
            // The animated value must be a Float; it becomes the alpha of both timer views, so
            // they fade in step.
            2 -> {
                val view = target as TimerView
                val stateCode = TimerView.stateCode

                val animatedValue = animator.animatedValue as Float
                view.primaryView.setAlpha(animatedValue)
                view.secondaryView.setAlpha(animatedValue)
            }
            3 -> com.mbridge.msdk.config.component.animation.b.b(target as GradientDrawable, animator)
            4 -> com.mbridge.msdk.config.component.animation.b.e(target as TextView, animator)
            5 -> com.mbridge.msdk.config.component.animation.b.d(target as ImageView, animator)
            6 -> com.mbridge.msdk.config.component.animation.b.c(animator, target as View)
            else -> {
                val view = target as dg2
                view.x = animator.animatedValue as Float
                view.requestLayout()
            }
        }
    }
}
