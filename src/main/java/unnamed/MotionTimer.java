/*
 * Drives a single view animation by elapsed time: each update reads System.nanoTime, moves
 * progress within 0 to 1, passes the optionally interpolated value to the target, and asks the
 * host layout to redraw until done. The constructor registers the timer in the host's timer list
 * and runs one update at once. The running flag picks the direction: false moves progress toward
 * 1, true moves it back toward 0. On reaching an end the timer writes the optional start and end
 * tags on the view and may add itself to the host's finished list.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class MotionTimer
{
    public final MotionHost      host;
    public final MotionTarget target;
    /**
     * Current position, kept within 0 to 1 by the clamps in update.
     */
    public float               progress;
    public final KeyTracker    tracker;
    public final int           repeatCount;
    public boolean             reverse;
    /**
     * Progress units per millisecond; elapsed nanoseconds are scaled by 1e-6 before being
     * multiplied by this.
     */
    public       float         speed;
    public       long          lastNanos;
    public       boolean       running;
    public final Interpolator  interpolator;
    public final Rect          bounds;
    /**
     * A value of -1 means no tag is written, both here and for startTagKey.
     */
    public final int endTagKey;

    public final int startTagKey;

    public MotionTimer(final MotionHost host, final MotionTarget target, final int duration, final int repeatCount, final int mode, final Interpolator interpolator, final int startTagKey, final int endTagKey) {
        this.tracker = new KeyTracker(2);
        this.running = false;
        this.reverse = false;
        this.bounds = new Rect();
        this.host = host;
        this.target = target;
        this.repeatCount = repeatCount;
        this.lastNanos = System.nanoTime();
        // Creates the host's shared timer list the first time any timer registers.
        if ((ArrayList) host.timers == null) {
            host.timers = new ArrayList<MotionTimer>();
        }
        ((ArrayList) host.timers).add(this);
        this.interpolator = interpolator;
        this.startTagKey = startTagKey;
        this.endTagKey = endTagKey;
        // Mode 3 sets reverse, which keeps the timer off the finished list when forward motion
        // reaches 1.
        if (mode == 3) {
            this.reverse = true;
        }
        float speed;
        // A zero duration gives an effectively infinite speed, so the first update jumps progress
        // straight to 1; otherwise a duration of 250 gives 0.004 per millisecond, so 100 ms moves
        // progress by 0.4.
        if (duration == 0) {
            speed = Float.MAX_VALUE;
        }
        else {
            speed = 1.0f / duration;
        }
        this.speed = speed;
        this.update();
    }
    
    public final void update() {
        final boolean running = this.running;
        final int endTagKey = this.endTagKey;
        final int startTagKey = this.startTagKey;
        final TimeInterpolator interpolator = this.interpolator;
        final MotionHost host = this.host;
        final MotionTarget target = this.target;
        if (running) {
            final long nanoTime = System.nanoTime();
            final long elapsed = nanoTime - this.lastNanos;
            this.lastNanos = nanoTime;
            // Example: 16,000,000 ns elapsed times 1e-6 is 16 ms; at speed 0.004, progress falls
            // by 0.064.
            this.progress -= (float)(elapsed * 1.0E-6) * this.speed;
            if (this.progress < 0.0f) {
                this.progress = 0.0f;
            }
            final float progress = this.progress;
            float interpolation = progress;
            if (interpolator != null) {
                interpolation = interpolator.getInterpolation(progress);
            }
            final View view = target.view;
            final boolean needsMore = target.interpolate(interpolation, nanoTime, this.tracker, view);
            // Reaching 0 stamps the start tag with the current time, clears the end tag and adds
            // the timer to the finished list.
            if (this.progress <= 0.0f) {
                if (startTagKey != -1) {
                    target.view.setTag(startTagKey, Long.valueOf(System.nanoTime()));
                }
                if (endTagKey != -1) {
                    target.view.setTag(endTagKey, (Object)null);
                }
                ((ArrayList) host.finished).add(this);
            }
            // Keeps requesting redraws while progress remains above 0 or the target reports more
            // work.
            if (this.progress > 0.0f || needsMore) {
                ((MotionLayout)host.layout).invalidate();
            }
        }
        else {
            final long nanoTime = System.nanoTime();
            final long elapsed = nanoTime - this.lastNanos;
            this.lastNanos = nanoTime;
            this.progress += (float)(elapsed * 1.0E-6) * this.speed;
            if (this.progress >= 1.0f) {
                this.progress = 1.0f;
            }
            float interpolation;
            if (interpolator == null) {
                interpolation = this.progress;
            }
            else {
                interpolation = interpolator.getInterpolation(this.progress);
            }
            final View view = target.view;
            final boolean needsMore = target.interpolate(interpolation, nanoTime, this.tracker, view);
            if (this.progress >= 1.0f) {
                if (startTagKey != -1) {
                    target.view.setTag(startTagKey, Long.valueOf(System.nanoTime()));
                }
                if (endTagKey != -1) {
                    target.view.setTag(endTagKey, (Object)null);
                }
                // A timer with reverse set is not added to the finished list at 1; it is added
                // only when a later start rewinds it to 0.
                if (!this.reverse) {
                    ((ArrayList) host.finished).add(this);
                }
            }
            if (this.progress < 1.0f || needsMore) {
                ((MotionLayout)host.layout).invalidate();
            }
        }
    }
    
    public final void start() {
        this.running = true;
        final int repeatCount = this.repeatCount;
        float speed;
        // A repeatCount of -1 keeps the current speed, 0 makes the rewind immediate, and any other
        // value n sets the speed to 1/n, so 200 gives 0.005 per millisecond.
        if (repeatCount == -1) {
            speed = this.speed;
        }
        else if (repeatCount == 0) {
            speed = Float.MAX_VALUE;
        }
        else {
            speed = 1.0f / repeatCount;
        }
        this.speed = speed;
        ((MotionLayout)this.host.layout).invalidate();
        // Resetting lastNanos here stops time spent before start from counting toward the rewind.
        this.lastNanos = System.nanoTime();
    }
}
