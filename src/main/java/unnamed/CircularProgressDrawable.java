/*
 * Draws an animated circular progress indicator: a background circle, a trimmed arc and an
 * optional arrowhead at the arc's end, all described by one ProgressRing. A repeating 0-to-1
 * ValueAnimator, whose two listeners are built with this drawable and the ring, supplies the
 * timing, and applyTransformation maps a fraction in that range to trim, rotation and color values
 * that draw reads later. start picks either a short finishing pass that closes an arc still
 * showing or a full cycle from a zeroed ring, and stop cancels the animator and zeroes the ring.
 * Trims and ring rotation are fractions of a full turn, turned into degrees only inside draw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable
        implements Animatable {
    public final ValueAnimator animator;
    /**
     * Whole-drawable rotation in degrees, applied around the bounds center at the start of draw
     * and set by applyTransformation outside the finishing pass.
     */
    public float rotation;
    /**
     * Added to the fraction before scaling by 216 degrees, so with rotationCount 2 and fraction
     * 0.5 the canvas turns 540 degrees.
     */
    public float rotationCount;
    /**
     * When true, applyTransformation runs the closing branch instead of the grow-and-shrink cycle;
     * start sets it when an arc is still visible.
     */
    public boolean finishing;
    public final ProgressRing ring;
    public final Resources resources;
    public static final LinearInterpolator LINEAR_INTERPOLATOR;
    public static final MaterialCurveInterpolator MATERIAL_INTERPOLATOR;
    public static final int[] COLORS;

    public CircularProgressDrawable(Context context) {
        this.resources = context.getResources();

        // The ring starts with COLORS, setColorIndex(0) and a 2.5 stroke that is not scaled by
        // density until setSizeParameters runs.
        ProgressRing schemeColors = new ProgressRing();
        this.ring = schemeColors;
        schemeColors.colors = COLORS;
        schemeColors.setColorIndex(0);
        schemeColors.strokeWidth = 2.5f;
        schemeColors.paint.setStrokeWidth(2.5f);
        this.invalidateSelf();
        ProgressRing schemeColors2 = schemeColors;
        // The animator only supplies a linear 0-to-1 fraction that restarts forever; the duration
        // of each run is set in start.
        ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
        va.addUpdateListener(new RingUpdateListener(this, schemeColors2));
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.setInterpolator(LINEAR_INTERPOLATOR);
        va.addListener(new ValueSetListener(this, schemeColors2));
        this.animator = va;
    }

    /**
     * During the last quarter of a cycle, blends each 8-bit ARGB channel from the current color
     * toward the next one in the list, wrapping to the first after the last; before that the
     * current color is used unchanged. For example f = 0.875 gives a weight of 0.5, so a channel
     * going from 0 to 200 becomes 100. Addition binds tighter than the shifts, so each channel is
     * summed before being moved into place.
     */
    public static void interpolateColor(float f, ProgressRing ring) {
        if (f > 0.75f) {
            float f2 = (f - 0.75f) / 0.25f;
            int current = ring.colors[ring.colorIndex];
            int next = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
            int a0 = current >> 24 & 0xFF;
            int r0 = current >> 16 & 0xFF;
            int g0 = current >> 8 & 0xFF;
            int b0 = current & 0xFF;
            ring.currentColor = a0 + (int) ((float) ((next >> 24 & 0xFF) - a0) * f2) << 24
                    | r0 + (int) ((float) ((next >> 16 & 0xFF) - r0) * f2) << 16
                    | g0 + (int) ((float) ((next >> 8 & 0xFF) - g0) * f2) << 8
                    | b0 + (int) ((float) ((next & 0xFF) - b0) * f2);
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }

    /**
     * bl lets a fraction of exactly 1 through; without it that value is ignored outside the
     * finishing pass, leaving the last trims in place.
     */
    public final void applyTransformation(float f, ProgressRing ring, boolean bl) {
        if (this.finishing) {
            interpolateColor(f, ring);
            // The closing rotation target is the next 0.8 boundary above startingRotation:
            // startingRotation 1.0 gives floor(1.25) + 1 = 2.
            float f3 = (float) (Math.floor(ring.startingRotation / 0.8f) + 1.0);
            // startTrim moves linearly toward 0.01 short of the fixed end trim, so at f = 1 only a
            // sliver of arc is left.
            ring.startTrim = (ring.startingEndTrim - 0.01f - ring.startingStartTrim) * f + ring.startingStartTrim;
            ring.endTrim = ring.startingEndTrim;
            ring.rotation = FloatOps.blend(f3, ring.startingRotation, f, ring.startingRotation);
            return;
        }
        if (f == 1.0f && !bl) {
            return;
        }
        float f3 = ring.startingRotation;
        CurveInterpolator tmpI = MATERIAL_INTERPOLATOR;
        float startTrim;
        float endTrim;
        // First half: the tail stays put and the head grows along the material curve by up to 0.79
        // of a turn, keeping at least 0.01 of arc. Second half: the head sits 0.79 ahead of
        // startingStartTrim and the tail catches up, leaving an arc of (1 - curve) * 0.79 + 0.01.
        if (f < 0.5f) {
            startTrim = ring.startingStartTrim;
            endTrim = tmpI.getInterpolation(f / 0.5f) * 0.79f + 0.01f + startTrim;
        } else {
            endTrim = ring.startingStartTrim + 0.79f;
            startTrim = endTrim - ((1.0f - tmpI.getInterpolation((f - 0.5f) / 0.5f)) * 0.79f + 0.01f);
        }
        // The ring itself advances about 0.21 of a turn per cycle, while the whole canvas turns
        // 216 degrees per cycle on top of that.
        float ringRotation = 0.20999998f * f + f3;
        float groupRotation = (f + this.rotationCount) * 216.0f;
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        ring.rotation = ringRotation;
        this.rotation = groupRotation;
    }

    /**
     * Converts dp inputs to pixels with the display density and truncates arrow sizes to whole
     * pixels; with density 2, setSize(0) gives radius 22, stroke 6 and a 24 by 12 arrow. It does
     * not invalidate, setSize does that afterwards.
     */
    public final void setSizeParameters(float outerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        DisplayMetrics display = this.resources.getDisplayMetrics();
        float density = display.density;

        strokeWidth *= density;
        ProgressRing schemeColors = this.ring;
        schemeColors.strokeWidth = strokeWidth;
        schemeColors.paint.setStrokeWidth(strokeWidth);
        schemeColors.ringCenterRadius = outerRadius * density;
        schemeColors.setColorIndex(0);
        schemeColors.arrowWidth = (int) (arrowWidth * density);
        schemeColors.arrowHeight = (int) (arrowHeight * density);
    }

    // 0 selects the large size, anything else the default size
    public final void setSize(int size) {
        if (size == 0) {
            this.setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            this.setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        this.invalidateSelf();
    }

    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        // The canvas state is saved so the group rotation is undone by the final restore and does
        // not carry over to later drawing on the same canvas.
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressRing schemeColors = this.ring;
        Paint paint = schemeColors.paint;
        RectF rect = schemeColors.tempBounds;
        float f5 = schemeColors.ringCenterRadius;
        float f2 = schemeColors.strokeWidth / 2.0f;
        float f = f5 + f2;

        // With no ring radius set, the ring fits the bounds: half the smaller side minus the
        // larger of half the scaled arrow width and half the stroke, so neither pokes outside.
        if (schemeColors.ringCenterRadius <= 0.0f) {
            f = Math.min(bounds.width(), bounds.height()) / 2.0f - Math.max(schemeColors.arrowWidth * schemeColors.arrowScale / 2.0f, schemeColors.strokeWidth / 2.0f);
        }
        rect.set(bounds.centerX() - f, bounds.centerY() - f, bounds.centerX() + f, bounds.centerY() + f);

        float f3 = 360.0f;
        // Trims plus ring rotation become degrees: startTrim 0.1, endTrim 0.3 and rotation 0.05
        // give a start of 54 and a sweep of 72 degrees.
        float f4 = (schemeColors.startTrim + schemeColors.rotation) * f3;
        f2 = f3 * (schemeColors.endTrim + schemeColors.rotation) - f4;
        paint.setColor(schemeColors.currentColor);
        paint.setAlpha(schemeColors.alpha);
        f = schemeColors.strokeWidth / 2.0f;
        // The background circle uses a rect shrunk by half a stroke; the inset is undone before
        // the arc is drawn on the full rect.
        rect.inset(f, f);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2.0f, schemeColors.circlePaint);
        rect.inset(-f, -f);
        canvas.drawArc(rect, f4, f2, false, paint);
        Paint schemeColors1 = schemeColors.arrowPaint;
        if (schemeColors.showArrow) {
            Path path = schemeColors.arrow;
            // The arrow Path is created once and then reset and rebuilt on every draw.
            if (path == null) {
                path = new Path();
                schemeColors.arrow = path;
                path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            f3 = Math.min(rect.width(), rect.height()) / 2.0f;
            f = schemeColors.arrowWidth * schemeColors.arrowScale / 2.0f;
            Path path2 = schemeColors.arrow;
            // Builds a downward triangle of the scaled arrow width and height, then shifts it so
            // its base is centered on the ring's rightmost point, half a stroke below the center
            // line.
            path2.moveTo(0.0f, 0.0f);
            schemeColors.arrow.lineTo(schemeColors.arrowWidth * schemeColors.arrowScale, 0.0f);
            Path path3 = schemeColors.arrow;
            float f6 = schemeColors.arrowWidth * schemeColors.arrowScale / 2.0f;
            float p1 = schemeColors.arrowHeight * schemeColors.arrowScale;
            path3.lineTo(f6, p1);
            Path path4 = schemeColors.arrow;
            float f7 = rect.centerX() + f3 - f;
            float f8 = rect.centerY();
            p1 = schemeColors.strokeWidth / 2.0f;
            path4.offset(f7, f8 + p1);
            schemeColors.arrow.close();
            schemeColors1.setColor(schemeColors.currentColor);
            schemeColors1.setAlpha(schemeColors.alpha);
            canvas.save();
            // Rotating by start plus sweep carries the arrow from the zero-degree point to the end
            // of the arc.
            canvas.rotate(f4 + f2, rect.centerX(), rect.centerY());
            canvas.drawPath(schemeColors.arrow, schemeColors1);
            canvas.restore();
        }
        canvas.restore();
    }

    public final int getAlpha() {
        return this.ring.alpha;
    }

    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    public final void setAlpha(int arg1) {
        this.ring.alpha = arg1;
        this.invalidateSelf();
    }

    public final void setColorFilter(ColorFilter arg2) {
        // Only the arc paint receives the filter; the arrow and background circle paints are left
        // as they are.
        this.ring.paint.setColorFilter(arg2);
        this.invalidateSelf();
    }

    public final void start() {
        this.animator.cancel();

        ProgressRing schemeColors = this.ring;
        // The current trims and rotation become the starting values that applyTransformation works
        // from.
        schemeColors.startingStartTrim = schemeColors.startTrim;
        schemeColors.startingEndTrim = schemeColors.endTrim;
        schemeColors.startingRotation = schemeColors.rotation;

        // An arc is still showing when endTrim differs from startTrim, so a 666 ms finishing pass
        // closes it first; otherwise the ring is zeroed and a 1332 ms cycle begins.
        if (schemeColors.endTrim != schemeColors.startingStartTrim) {
            this.finishing = true;
            this.animator.setDuration(666);
            this.animator.start();
            return;
        }
        schemeColors.setColorIndex(0);
        schemeColors.startingStartTrim = 0.0f;
        schemeColors.startingEndTrim = 0.0f;
        schemeColors.startingRotation = 0.0f;
        schemeColors.startTrim = 0.0f;
        schemeColors.endTrim = 0.0f;
        schemeColors.rotation = 0.0f;
        this.animator.setDuration(1332);
        this.animator.start();
    }

    public final void stop() {
        this.animator.cancel();
        // Unlike start, this leaves the animator stopped, the canvas rotation back at 0 and the
        // ring empty with its arrow hidden.
        this.rotation = 0.0f;

        ProgressRing schemeColors = this.ring;
        if (schemeColors.showArrow) {
            schemeColors.showArrow = false;
        }
        schemeColors.setColorIndex(0);
        schemeColors.startingStartTrim = 0.0f;
        schemeColors.startingEndTrim = 0.0f;
        schemeColors.startingRotation = 0.0f;
        schemeColors.startTrim = 0.0f;
        schemeColors.endTrim = 0.0f;
        schemeColors.rotation = 0.0f;
        this.invalidateSelf();
    }

    static {
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        MATERIAL_INTERPOLATOR = new MaterialCurveInterpolator();
        // With a single entry, interpolateColor blends that color with itself, so the ring color
        // never changes.
        int[] colorIds = new int[]{-16777216};
        COLORS = colorIds;
    }
}
