/*
 * Starts and cancels a list of view property animations as one unit. start() gives each animation
 * the shared delay, interpolator and listener adapter before starting its view's animator. running
 * blocks a second start until cancel() clears it, and cancel() only acts while running.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorGroup {
    public final ArrayList animations;
    public Interpolator interpolator;
    public final AnimationListenerAdapter listenerAdapter;
    public boolean running;
    /**
     * -1 means no group delay; start() overrides an animation's own delay only when this is zero
     * or more.
     */
    public long startDelay;

    public ViewAnimatorGroup() {
        this.startDelay = -1L;
        this.listenerAdapter = new AnimationListenerAdapter(this);
        this.animations = new ArrayList();
    }

    public final void cancel() {
        if (!running) {
            return;
        }
        Iterator it = animations.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimation am = (ViewPropertyAnimation) it.next();
            am.cancel();
        }
        running = false;
    }

    public final void start() {
        if (running) {
            return;
        }
        Iterator it = animations.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimation am = (ViewPropertyAnimation) it.next();
            long delay = startDelay;
            if (delay >= 0) {
                am.setStartDelay(delay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // viewRef can yield null, and a missing view skips the interpolator and the start
                // for that animation without failing.
                View view = (View) am.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The adapter is attached only when updateListener has been set.
            if (updateListener != null) {
                am.setListener(listenerAdapter);
            }
            View view = (View) am.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        running = true;
    }

   public AnimationListener updateListener ;


}
