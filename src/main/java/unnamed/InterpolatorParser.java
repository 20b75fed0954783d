/*
 * Reads one animation keyframe from a JSON stream and turns its easing handles into an
 * Interpolator. A keyframe object gives a start time, start and end values, two handles and two
 * tangents. A hold flag or missing handles yields the shared linear interpolator; otherwise the
 * clamped handles build a cubic Bezier interpolator, shared through a static cache of weak
 * references keyed by a hash of the handles. Any other input is parsed as one fixed value.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class InterpolatorParser {
    public static IntObjectMap interpolatorCache;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Order matters because selectName returns the index in this list: t is the start time (0), s
     * the start value, e the end value, o and i the two handles, h the hold flag, and to and ti
     * the out and in tangents.
     */
    public static final NameOptions JSON_NAMES = NameOptions.of("t", "s", "e", "o", "i", "h", "to", "ti");

    public static KeyframeData parseKeyframe(JsonStreamReader reader, Composition composition, float scale, ValueParser valueParser, boolean isKeyframeObject) throws IOException {
        if (isKeyframeObject) {
            reader.beginObject();
            Interpolator interpolator = null;
            int hold = 0;
            PointF cp1 = null;
            PointF cp2 = null;
            Object endValue = null;
            Object startValue = null;
            PointF inTangent = null;
            PointF outTangent = null;
            float startTime = 0.0F;
            while (reader.hasNext()) {
                switch (reader.selectName(JSON_NAMES)) {
                    case 0:
                        startTime = (float) reader.nextDouble();
                        continue;
                    case 1:
                        startValue = valueParser.parse(reader, scale);
                        continue;
                    case 2:
                        endValue = valueParser.parse(reader, scale);
                        continue;
                    case 3:
                        cp1 = JsonPoints.readPoint(reader, scale);
                        continue;
                    case 4:
                        cp2 = JsonPoints.readPoint(reader, scale);
                        continue;
                    case 5:
                        // Only an exact 1 turns hold on; any other number leaves it off.
                        hold = reader.nextInt() == 1 ? 1 : 0;
                        continue;
                    case 6:
                        outTangent = JsonPoints.readPoint(reader, scale);
                        continue;
                    case 7:
                        inTangent = JsonPoints.readPoint(reader, scale);
                        continue;
                    default:
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            // A hold keyframe copies its start value into its end value, so the value stays
            // constant over the span.
            if (hold != 0) {
                interpolator = LINEAR_INTERPOLATOR;
                endValue = startValue;
            } else if (cp1 != null && cp2 != null) {
                // Handle x is kept within plus or minus scale and y within plus or minus 100
                // before hashing, so out-of-range input gets the same key as its clamped form.
                float rawCp1x = cp1.x;
                float negScale = -scale;
                cp1.x = NumberUtils.clamp(rawCp1x, negScale, scale);
                cp1.y = NumberUtils.clamp(cp1.y, -100.0F, 100.0F);
                cp2.x = NumberUtils.clamp(cp2.x, negScale, scale);
                float cp2y = NumberUtils.clamp(cp2.y, -100.0F, 100.0F);
                cp2.y = cp2y;
                float cp1x = cp1.x;
                float cp1y = cp1.y;
                float cp2x = cp2.x;
                ThreadLocalPool unused = SharedPools.THREAD_LOCAL;
                // Interpolators are cached by a hash of the clamped control points
                int cacheKey;
                // Zero components are skipped rather than multiplied in; for handles (0.5, 0) and
                // (0.5, 1) the key is (int)(527*0.5)=263, then (int)(263*31*0.5)=4076, then
                // 4076*31=126356.
                if (cp1x != 0.0F) {
                    cacheKey = (int) (527 * cp1x);
                } else {
                    cacheKey = 17;
                }
                if (cp1y != 0.0F) {
                    cacheKey = (int) (cacheKey * 31 * cp1y);
                }
                if (cp2x != 0.0F) {
                    cacheKey = (int) (cacheKey * 31 * cp2x);
                }
                if (cp2y != 0.0F) {
                    cacheKey = (int) (cacheKey * 31 * cp2y);
                }
                Reference reference;
                // The map is created lazily, and every read and write locks on the class, so
                // concurrent parses share one map without racing on its creation or access.
                synchronized (InterpolatorParser.class) {
                    if (interpolatorCache == null) {
                        interpolatorCache = new IntObjectMap(0);
                    }
                    reference = (WeakReference) interpolatorCache.get(cacheKey);
                }
                if (reference != null) {
                    interpolator = (Interpolator) reference.get();
                }
                // A missing entry, or one whose interpolator has been garbage collected, rebuilds
                // the interpolator; the handles are divided by scale in place first, so cp1 and
                // cp2 change.
                if (reference == null || interpolator == null) {
                    cp1.x /= scale;
                    cp1.y /= scale;
                    float scaledX2 = cp2.x /= scale;
                    float scaledY2 = cp2.y /= scale;
                    try {
                        interpolator = BezierInterpolators.create(cp1.x, cp1.y, scaledX2, scaledY2);
                    } catch (IllegalArgumentException e) {
                        // If the handles make the curve loop back on itself, the build is retried
                        // with the first x capped at 1 and the second x floored at 0; any other
                        // rejection falls back to a new linear interpolator.
                        if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                            interpolator = BezierInterpolators.create(Math.min(cp1.x, 1.0F), cp1.y, Math.max(cp2.x, 0.0F), cp2.y);
                        } else {
                            interpolator = new LinearInterpolator();
                        }
                    }
                    // A failed cache write is ignored; the interpolator just built is still used.
                    try {
                        WeakReference reference1 = new WeakReference<>(interpolator);
                        synchronized (InterpolatorParser.class) {
                            interpolatorCache.put(cacheKey, reference1);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {}
                }
            } else {
                interpolator = LINEAR_INTERPOLATOR;
            }
            KeyframeData result = new KeyframeData(composition, startValue, endValue, interpolator, startTime, null);
            result.outTangent = outTangent;
            result.inTangent = inTangent;
            return result;
        }
        // A non-object keyframe is one plain value, wrapped by the single-argument constructor.
        Object value = valueParser.parse(reader, scale);
        return new KeyframeData(value);
    }
}
