/*
 * Provides two shared motion defaults, a three-value easing curve and a MultiFunctionAdapter, both
 * created once when the class loads.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final EasingCurve STANDARD_EASING = new EasingCurve(0.4f, 0.0f, 0.2f);
    public static final MultiFunctionAdapter SPRING_CURVE;

    static {
        // These curves are built but not kept.
        new EasingCurve(0.0f, 0.0f, 0.2f);
        new EasingCurve(0.4f, 0.0f, 1.0f);
        SPRING_CURVE = new MultiFunctionAdapter(26);
    }
}
