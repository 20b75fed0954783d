/*
 * Animator listener with two modes, fixed by which constructor runs. Mode 0 drives a circular
 * progress drawable: start resets its start trim, and each repeat commits the ring's trims and
 * rotation, moves to the next color, then either restarts the animator at 1332 ms or raises
 * startTrim by one. Mode 1 sets a timer digit's text when its animation ends and starts a short
 * settle animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import co.solvaza.lgremote.customViews.timerview.TimerDigitView;

public final class ValueSetListener
implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    @Override
    public final void onAnimationStart(Animator animator) {
        int currentMode = this.mode;
        if (currentMode != 0) return;
        ((CircularProgressDrawable)this.payload).startTrim = 0.0f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int currentMode = this.mode;
        switch (currentMode) {
            // The default label comes before case 0, but only mode 0 reaches case 0, which does
            // nothing; mode 1 lands here.
            default: {
                TimerDigitView timerDigitView = (TimerDigitView)this.target;
                timerDigitView.valueText = (String)this.payload;
                // Example: a 200-pixel-high view settles from -20 to 0 over 150 ms.
                ValueAnimator settleAnimator = ValueAnimator.ofFloat((float)timerDigitView.getHeight() * -0.1f, 0.0f);
                settleAnimator.setDuration(300L / 2L);
                settleAnimator.addUpdateListener(new AnimationUpdateListener(timerDigitView, 2));
                settleAnimator.start();
            }
            case 0: 
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int currentMode = this.mode;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int currentMode = this.mode;
        if (currentMode != 0) return;
        CircularProgressDrawable circularProgressDrawable = (CircularProgressDrawable)this.payload;
        ProgressRing ring = (ProgressRing)this.target;
        circularProgressDrawable.applyTransformation(1.0f, ring, true);
        ring.savedStartTrim = ring.startTrim;
        ring.savedEndTrim = ring.endTrim;
        ring.savedRotation = ring.rotation;
        // The color index wraps around; with 3 colors, index 2 becomes 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        // A pending restart is consumed once: the animator restarts with a 1332 ms duration and
        // the arrow is hidden.
        if (circularProgressDrawable.isRestarting) {
            circularProgressDrawable.isRestarting = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (!ring.arrowVisible) return;
            ring.arrowVisible = false;
            return;
        }
        // Without a restart, startTrim grows by one on every repeat.
        circularProgressDrawable.startTrim += 1.0f;
    }

    public ValueSetListener(TimerDigitView timerDigitView, String value) {
        this.mode = 1;
        this.target = timerDigitView;
        this.payload = value;
    }

    public ValueSetListener(CircularProgressDrawable circularProgressDrawable, ProgressRing ring) {
        this.mode = 0;
        this.payload = circularProgressDrawable;
        this.target = ring;
    }
}
