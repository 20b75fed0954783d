/*
 * Draws a horizontal progress bar inside its bounds in one of four styles chosen by animationMode:
 * a plain determinate bar (0), a coloured segment between offset and offset plus offsetDelta that
 * wraps around the track (1), a bar with a solid secondary track and a dotted region beyond it
 * (2), and a determinate bar over a full track with an extra segment coloured from colorFraction
 * (3). start() records the state, the timestamps and the per-mode offset and delta, then schedules
 * frameCallback. draw() reads those fields and scales the stroke by the enter or exit timing
 * measured from stateStartTime. One Paint and one Path are shared by every draw pass, so each
 * branch sets the stroke width, style and colour it needs before drawing. setProgress and
 * setSecondaryProgress clamp their input and call start() when the drawable is stopped and the new
 * value is non-zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

public final class LinearProgressDrawable extends Drawable implements Animatable {
    public int alignment;
    public int amplitudePx;
    public int animationMode;
    public int duration;
    public int endOffset;
    public int enterDuration;
    public int exitDuration;
    public boolean reversed;
    public Interpolator interpolator;
    public float progress;
    public float secondaryProgress;
    public float waveAmplitude;
    public float waveRatio;
    public int wavelength;
    /**
     * Shared by every branch of draw(), so the stroke width, colour and path effect left by one
     * pass stay set for the next unless they are reset.
     */
    public final Paint paint;
    /**
     * Scratch path reused by drawSegment() and by the two-piece strokes in mode 1; every use
     * resets it first.
     */
    public final Path path;
    public int strokeWidth;
    public int trackColor;
    public int[] colors;
    public int waveOffsetPx;
    /**
     * 0 is stopped and draws nothing, 1 grows the stroke over enterDuration, 4 shrinks it over
     * exitDuration, and any other value draws at the full strokeWidth.
     */
    public int state = 0;
    /**
     * Uptime in milliseconds at which the current enter or exit animation began; draw() measures
     * elapsed time from it.
     */
    public long stateStartTime;
    /**
     * Read only by mode 3, where the end segment is drawn while it is below 1.
     */
    public float colorFraction;
    /**
     * Only the value 3 changes currentColor(), which then blends between two colours over
     * duration.
     */
    public int phase;
    /**
     * Start of the colour blend that currentColor() measures against duration.
     */
    public long transitionStartTime;
    public long startTime;
    /**
     * Start of the coloured segment in modes 1 and 3; in mode 2 it shifts where the dot pattern
     * begins.
     */
    public float offset;
    /**
     * Signed segment length in modes 1 and 3, and the dot stroke width in mode 2.
     */
    public float offsetDelta;
    /**
     * Index into colors; currentColor() treats index 0's predecessor as the last colour.
     */
    public int colorIndex;
    /**
     * Runnable passed to scheduleSelf() by start() and updateRunState(), and removed when stopping
     * without an exit animation.
     */
    public final TaskRunnable frameCallback;
    /**
     * Built on the first mode 2 draw from the strokeWidth at that time, then cached; later changes
     * to strokeWidth do not rebuild it.
     */
    public DashPathEffect dashEffect;

    public LinearProgressDrawable(float progress, float secondaryProgress, int endOffset, float waveAmplitude, int waveOffsetPx, float waveRatio, int strokeWidth, int alignment, int[] colors, int trackColor, boolean reversed, int wavelength, int amplitudePx, int duration, Interpolator interpolator, int animationMode, int enterDuration, int exitDuration) {
        // Assigned before setProgress() below, because a non-zero progress calls start(), which
        // schedules this runnable.
        frameCallback = new TaskRunnable(this, 27);
        this.endOffset = endOffset;
        this.waveAmplitude = waveAmplitude;
        this.waveOffsetPx = waveOffsetPx;
        this.waveRatio = waveRatio;
        this.strokeWidth = strokeWidth;
        this.alignment = alignment;
        this.colors = colors;
        this.trackColor = trackColor;
        this.reversed = reversed;
        this.wavelength = wavelength;
        this.amplitudePx = amplitudePx;
        this.duration = duration;
        this.interpolator = interpolator;
        this.animationMode = animationMode;
        this.enterDuration = enterDuration;
        this.exitDuration = exitDuration;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Round caps extend each stroke half its width past its endpoints; this also turns mode
        // 2's 0.1-long dashes into round dots.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();
        // The progress field starts at 0, so a non-zero argument starts the drawable here, before
        // any bounds exist; start() then reads a width of 0.
        setProgress(progress);
        setSecondaryProgress(secondaryProgress);
    }

    /**
     * Adds delta and wraps once into the range 0 to width. With width 100, 90 + 30 gives 120,
     * which becomes 20, and 10 - 30 gives -20, which becomes 80. A sum more than one width out of
     * range is not fully wrapped.
     */
    public static float wrapOffset(float offset, float delta, float width) {
        float result = offset + delta;
        if (result > width) {
            return result - width;
        }
        if (result < 0.0f) {
            return width + result;
        }
        return result;
    }

    /**
     * Strokes one straight line through the shared path. The direction from start to end matters
     * when a dash effect is set, because dashes are laid out from the start point.
     */
    public final void drawSegment(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY) {
        Path path = this.path;
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds;
        int width;
        // Nested checks route modes 3, 2 and 1 to their own branches and mode 0 to the final
        // block; any other mode draws nothing.
        int mode = animationMode;
        Paint paint = this.paint;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        return;
                    }
                    // Mode 3: a full-width track, an optional end segment, then the progress bar
                    // on top.
                    bounds = getBounds();
                    width = bounds.width();
                    float effectiveStrokeWidth = strokeWidth;
                    int i = this.state;
                    if (i == 1) {
                        // Enter animation: with strokeWidth 8, enterDuration 200 and 50 ms
                        // elapsed, the stroke is 8 * 50 / 200 = 2, capped at 8 once enterDuration
                        // has passed.
                        effectiveStrokeWidth = effectiveStrokeWidth * Math.min(enterDuration, SystemClock.uptimeMillis() - stateStartTime) / enterDuration;
                    } else if (i == 4) {
                        // Exit animation: with strokeWidth 8, exitDuration 300 and 100 ms elapsed,
                        // the stroke is 8 * 200 / 300 ≈ 5.33, reaching 0 and then staying at 0.
                        effectiveStrokeWidth = effectiveStrokeWidth * Math.max(0L, exitDuration - SystemClock.uptimeMillis() + stateStartTime) / exitDuration;
                    } else if (i == 0) {
                        effectiveStrokeWidth = 0.0f;
                    }
                    // Returns on a zero, negative or NaN width, so a stopped or fully exited bar
                    // draws nothing.
                    if (!(effectiveStrokeWidth > 0.0f)) {
                        return;
                    }
                    float y;
                    // Alignment 0 keeps the stroke's top edge at y 0, 1 centres it, and 2 keeps
                    // its bottom edge at the bounds height; other values centre the stroke on y 0.
                    switch (this.alignment) {
                        case 0:
                            y = effectiveStrokeWidth / 2.0f;
                            break;
                        case 1:
                            y = bounds.height() / 2.0f;
                            break;
                        case 2:
                            y = bounds.height() - (effectiveStrokeWidth / 2.0f);
                            break;
                        default:
                            y = 0.0f;
                            break;
                    }
                    paint.setStrokeWidth(effectiveStrokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    if (progress != 1.0f) {
                        paint.setColor(trackColor);
                        canvas.drawLine(0.0f, y, width, y, paint);
                        if (colorFraction < 1.0f) {
                            // Clamps the segment's far end to the bar. With width 200, offset 200
                            // and offsetDelta -40, it runs from 200 to 160.
                            float segmentEnd = Math.max(0.0f, Math.min(width, offset + offsetDelta));
                            paint.setColor(CoroutineContextKt.applyAlpha(colorFraction, colors[0]));
                            drawSegment(canvas, paint, offset, y, segmentEnd, y);
                        }
                    }
                    // The progress bar is drawn last so its round caps cover the track and segment
                    // beneath it.
                    if (progress != 0.0f) {
                        float progressWidth = width * progress;
                        paint.setColor(colors[0]);
                        if (reversed) {
                            drawSegment(canvas, paint, width - progressWidth, y, width, y);
                            return;
                        } else {
                            drawSegment(canvas, paint, 0.0f, y, progressWidth, y);
                            return;
                        }
                    }
                    return;
                }
                // Mode 2: a solid track between primary and secondary progress, dots beyond the
                // secondary progress, then the progress bar.
                bounds = getBounds();
                width = bounds.width();
                float effectiveStrokeWidth = strokeWidth;
                int i = this.state;
                if (i == 1) {
                    effectiveStrokeWidth = effectiveStrokeWidth * Math.min(enterDuration, SystemClock.uptimeMillis() - stateStartTime) / enterDuration;
                } else if (i == 4) {
                    effectiveStrokeWidth = effectiveStrokeWidth * Math.max(0L, exitDuration - SystemClock.uptimeMillis() + stateStartTime) / exitDuration;
                } else if (i == 0) {
                    effectiveStrokeWidth = 0.0f;
                }
                if (!(effectiveStrokeWidth > 0.0f)) {
                    return;
                }
                float progressWidth = width * progress;
                float secondaryProgressWidth = width * secondaryProgress;
                float y2;
                switch (this.alignment) {
                    case 0:
                        y2 = effectiveStrokeWidth / 2.0f;
                        break;
                    case 1:
                        y2 = bounds.height() / 2.0f;
                        break;
                    case 2:
                        y2 = bounds.height() - (effectiveStrokeWidth / 2.0f);
                        break;
                    default:
                        y2 = 0.0f;
                        break;
                }
                paint.setStyle(Paint.Style.STROKE);
                if (progress != 1.0f) {
                    paint.setStrokeWidth(effectiveStrokeWidth);
                    paint.setColor(trackColor);
                    // Clears the dash effect left on the shared paint by the previous frame, so
                    // this segment is solid.
                    paint.setPathEffect(null);
                    if (reversed) {
                        drawSegment(canvas, paint, width - secondaryProgressWidth, y2, width - progressWidth, y2);
                    } else {
                        drawSegment(canvas, paint, secondaryProgressWidth, y2, progressWidth, y2);
                    }
                    // The dots use offsetDelta as their stroke width, not the animated stroke
                    // width.
                    paint.setStrokeWidth(offsetDelta);
                    if (dashEffect == null) {
                        float interval = 0.1f;
                        // A near-zero dash with round caps draws a dot every 2 * strokeWidth
                        // pixels.
                        float[] intervals = {interval, (strokeWidth * 2)};
                        dashEffect = new DashPathEffect(intervals, 0.0f);
                    }
                    paint.setPathEffect(dashEffect);
                    // The dot path starts past the bar's far edge by this distance, so changing
                    // offset slides the dots. With strokeWidth 4 and offset 3, it starts 5 px
                    // beyond the edge.
                    float dashEndDistance = (strokeWidth * 2) - offset;
                    if (reversed) {
                        drawSegment(canvas, paint, -dashEndDistance, y2, width - secondaryProgressWidth, y2);
                    } else {
                        // Drawn from the far edge toward the secondary progress, so the dot
                        // spacing is anchored at the edge rather than at the moving secondary end.
                        drawSegment(canvas, paint, width + dashEndDistance, y2, secondaryProgressWidth, y2);
                    }
                }
                if (progress != 0.0f) {
                    // Restores the full stroke and removes the dash effect, because the paint
                    // still carries the dot settings.
                    paint.setStrokeWidth(effectiveStrokeWidth);
                    paint.setColor(colors[0]);
                    paint.setPathEffect(null);
                    if (reversed) {
                        drawSegment(canvas, paint, width - progressWidth, y2, width, y2);
                        return;
                    } else {
                        drawSegment(canvas, paint, 0.0f, y2, progressWidth, y2);
                        return;
                    }
                }
                return;
            }
            // Mode 1: the coloured segment runs from offset to offset + offsetDelta, wrapped at
            // the bar's ends, and every other part of the bar shows the track colour.
            bounds = getBounds();
            width = bounds.width();
            float effectiveStrokeWidth = strokeWidth;
            int i = this.state;
            if (i == 1) {
                effectiveStrokeWidth = effectiveStrokeWidth * Math.min(enterDuration, SystemClock.uptimeMillis() - stateStartTime) / enterDuration;
            } else if (i == 4) {
                effectiveStrokeWidth = effectiveStrokeWidth * Math.max(0L, exitDuration - SystemClock.uptimeMillis() + stateStartTime) / exitDuration;
            } else if (i == 0) {
                effectiveStrokeWidth = 0.0f;
            }
            if (!(effectiveStrokeWidth > 0.0f)) {
                return;
            }
            float y3;
            switch (this.alignment) {
                case 0:
                    y3 = effectiveStrokeWidth / 2.0f;
                    break;
                case 1:
                    y3 = bounds.height() / 2.0f;
                    break;
                case 2:
                    y3 = bounds.height() - (effectiveStrokeWidth / 2.0f);
                    break;
                default:
                    y3 = 0.0f;
                    break;
            }
            paint.setStrokeWidth(effectiveStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            float offset = this.offset;
            float delta = this.offsetDelta;
            // With width 100, offset 90 and delta 30, offset2 is 20, so the segment splits into
            // 90..100 and 0..20.
            float offset2 = wrapOffset(offset, delta, width);
            Path path = this.path;
            if (reversed) {
                // Reversed deltas are negative, so offset2 above offset means the segment wrapped
                // past 0. The track fills the gap between the two offsets, and the colour fills
                // both ends as one two-piece path.
                if (offset2 > this.offset) {
                    paint.setColor(trackColor);
                    canvas.drawLine(this.offset, y3, offset2, y3, paint);
                    paint.setColor(currentColor());
                    path.reset();
                    if (this.offset > 0.0f) {
                        path.moveTo(0.0f, y3);
                        path.lineTo(this.offset, y3);
                    }
                    if (offset2 < width) {
                        path.moveTo(offset2, y3);
                        path.lineTo(width, y3);
                    }
                    canvas.drawPath(path, paint);
                    return;
                }
                // Unwrapped reversed case: track on both sides, colour from offset2 up to offset.
                paint.setColor(trackColor);
                if (offset2 > 0.0f) {
                    canvas.drawLine(0.0f, y3, offset2, y3, paint);
                }
                float f = this.offset;
                if (f < width) {
                    canvas.drawLine(f, y3, width, y3, paint);
                }
                paint.setColor(currentColor());
                drawSegment(canvas, paint, offset2, y3, this.offset, y3);
                return;
            }
            // Unwrapped forward case: track on both sides, colour from offset to offset2.
            if (offset2 >= this.offset) {
                paint.setColor(trackColor);
                float f = this.offset;
                if (f > 0.0f) {
                    canvas.drawLine(0.0f, y3, f, y3, paint);
                }
                if (offset2 < width) {
                    canvas.drawLine(offset2, y3, width, y3, paint);
                }
                paint.setColor(currentColor());
                drawSegment(canvas, paint, this.offset, y3, offset2, y3);
                return;
            }
            // Forward segment that wrapped past width: the track lies between offset2 and offset,
            // and the colour covers both bar ends.
            paint.setColor(trackColor);
            canvas.drawLine(offset2, y3, this.offset, y3, paint);
            paint.setColor(currentColor());
            path.reset();
            if (offset2 > 0.0f) {
                path.moveTo(0.0f, y3);
                path.lineTo(offset2, y3);
            }
            float f2 = this.offset;
            if (f2 < width) {
                path.moveTo(f2, y3);
                path.lineTo(width, y3);
            }
            canvas.drawPath(path, paint);
            return;
        }
        // Mode 0: a plain determinate bar. The track covers only the part not filled by progress,
        // on the side chosen by reversed.
        bounds = getBounds();
        width = bounds.width();
        float effectiveStrokeWidth = strokeWidth;
        int i = this.state;
        if (i == 1) {
            effectiveStrokeWidth = effectiveStrokeWidth * Math.min(enterDuration, SystemClock.uptimeMillis() - stateStartTime) / enterDuration;
        } else if (i == 4) {
            effectiveStrokeWidth = effectiveStrokeWidth * Math.max(0L, exitDuration - SystemClock.uptimeMillis() + stateStartTime) / exitDuration;
        } else if (i == 0) {
            effectiveStrokeWidth = 0.0f;
        }
        if (!(effectiveStrokeWidth > 0.0f)) {
            return;
        }
        float progressWidth = width * progress;
        float y4;
        switch (this.alignment) {
            case 0:
                y4 = effectiveStrokeWidth / 2.0f;
                break;
            case 1:
                y4 = bounds.height() / 2.0f;
                break;
            case 2:
                y4 = bounds.height() - (effectiveStrokeWidth / 2.0f);
                break;
            default:
                y4 = 0.0f;
                break;
        }
        paint.setStrokeWidth(effectiveStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // At full progress the track is skipped, and at zero progress the bar is skipped.
        if (progress != 1.0f) {
            paint.setColor(trackColor);
            if (reversed) {
                canvas.drawLine(0.0f, y4, width - progressWidth, y4, paint);
            } else {
                canvas.drawLine(progressWidth, y4, width, y4, paint);
            }
        }
        if (progress != 0.0f) {
            paint.setColor(colors[0]);
            if (reversed) {
                drawSegment(canvas, paint, width - progressWidth, y4, width, y4);
            } else {
                drawSegment(canvas, paint, 0.0f, y4, progressWidth, y4);
            }
        }
    }

    /**
     * Blends from the previous colour to colors[colorIndex] while phase is 3. With duration 400
     * and 100 ms elapsed, the blend is a quarter of the way. With a single colour, or any other
     * phase, it returns colors[colorIndex] directly. colors must not be empty.
     */
    public final int currentColor() {
        if (phase == 3 && colors.length != 1) {
            float elapsed = Math.max(0.0f, Math.min(1.0f, (float) (SystemClock.uptimeMillis() - transitionStartTime) / duration));
            int currentIndex = colorIndex;
            int prevIndex = currentIndex == 0 ? colors.length - 1 : currentIndex - 1;
            return CoroutineContextKt.interpolateColor(elapsed, colors[prevIndex], colors[currentIndex]);
        } else {
            return colors[colorIndex];
        }
    }

    public final void setProgress(float progress) {
        // Clamps to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0; an unchanged value does
        // nothing.
        float clamped = Math.min(1.0f, Math.max(0.0f, progress));
        if (this.progress != clamped) {
            this.progress = clamped;
            if (isRunning()) {
                invalidateSelf();
            } else if (this.progress != 0.0f) {
                start();
            }
        }
    }

    public final void setSecondaryProgress(float progress) {
        float clamped = Math.min(1.0f, Math.max(0.0f, progress));
        if (secondaryProgress != clamped) {
            secondaryProgress = clamped;
            if (isRunning()) {
                invalidateSelf();
            } else if (secondaryProgress != 0.0f) {
                start();
            }
        }
    }

    /**
     * With animate set, it begins the exit shrink from full width and restarts the clock even
     * mid-enter. Otherwise it stops at once and redraws, and draw() then returns early. A stopped
     * drawable is left untouched.
     */
    public final void updateRunState(boolean animate) {
        if (!isRunning()) {
            return;
        }
        TaskRunnable runnable = frameCallback;
        if (animate) {
            stateStartTime = SystemClock.uptimeMillis();
            // Only from state 2 is a new frame scheduled here; other running states get no frame
            // from this call.
            if (state == 2) {
                scheduleSelf(runnable, SystemClock.uptimeMillis() + 16);
                invalidateSelf();
            }
            state = 4;
            return;
        }
        state = 0;
        unscheduleSelf(runnable);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // PixelFormat.TRANSLUCENT, because the bar covers only part of its bounds and may use
        // translucent colours.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return state != 0;
    }

    /**
     * Scheduling any runnable while stopped marks the drawable running. It enters state 1 when an
     * enter animation is configured and state 3 otherwise, so start() without an enter animation
     * relies on this call.
     */
    @Override
    public final void scheduleSelf(Runnable what, long when) {
        if (state == 0) {
            state = enterDuration > 0 ? 1 : 3;
        }
        super.scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Does nothing while running. Otherwise it resets the timers and mode offsets, then schedules
     * the first frame about 16 ms ahead.
     */
    @Override
    public final void start() {
        boolean animate = enterDuration > 0;
        if (isRunning()) {
            return;
        }
        if (animate) {
            state = 1;
            stateStartTime = SystemClock.uptimeMillis();
        }
        transitionStartTime = startTime = SystemClock.uptimeMillis();
        int mode = animationMode;
        // Mode 1 begins at the left edge moving right, or at the right edge moving left when
        // reversed, with a segment waveOffsetPx long.
        if (mode == 1) {
            offset = reversed ? getBounds().width() : 0.0f;
            colorIndex = 0;
            offsetDelta = reversed ? -waveOffsetPx : waveOffsetPx;
            phase = 0;
        } else if (mode == 2) {
            offset = 0.0f;
        } else if (mode == 3) {
            // Mode 3 begins at the far edge pointing inward. With width 200 and endOffset 40,
            // offset is 200 and the delta is -40.
            offset = reversed ? 0.0f : getBounds().width();
            colorIndex = 0;
            offsetDelta = reversed ? endOffset : -endOffset;
        }
        long firstFrameTime = SystemClock.uptimeMillis() + 16;
        scheduleSelf(frameCallback, firstFrameTime);
        invalidateSelf();
    }

    @Override
    public final void stop() {
        // With no exit time configured, the drawable stops immediately instead of shrinking.
        boolean animate = exitDuration > 0;
        updateRunState(animate);
    }

}
