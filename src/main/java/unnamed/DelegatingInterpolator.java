/*
 * Interpolator that forwards getValue and getInterpolation to whichever easing is active.
 * Construction and every configure call make that the single SpringEasing built in the
 * constructor, which configure reuses rather than replaces.
 */
package unnamed;

public final class DelegatingInterpolator extends ValueInterpolator {
    public final SpringEasing primaryInterpolator;
    public EasingCurve fallbackInterpolator;
    public AnimationEasing activeInterpolator;

    public DelegatingInterpolator() {
        SpringEasing dampedSpring = new SpringEasing();
        dampedSpring.reversed = false;
        primaryInterpolator = dampedSpring;
        activeInterpolator = primaryInterpolator;
    }

    @Override
    public float getValue() {
        return activeInterpolator.getStartValue();
    }

    public void configure(float startValue, float targetValue, float stiffness, float dampingRatio, float initialVelocity, float immediateTarget) {
        // Resets the active easing to the spring before reconfiguring it, so both getters read the
        // new setup.
        activeInterpolator = primaryInterpolator;
        primaryInterpolator.start = startValue;
        // A target below the start flips the spring: stiffness is negated and the distance becomes
        // startValue - targetValue, so the distance is not negative for ordinary values. Example:
        // start 10, target 4 gives reversed true and setUp(-stiffness, 6, ...). Start 4, target 10
        // gives setUp(stiffness, 6, ...). Equal values are not reversed and have distance 0.
        // dampingRatio is passed last.
        primaryInterpolator.reversed = startValue > targetValue;
        if (primaryInterpolator.reversed) {
            primaryInterpolator.setUp(-stiffness, startValue - targetValue, initialVelocity, immediateTarget, dampingRatio);
        } else {
            primaryInterpolator.setUp(stiffness, targetValue - startValue, initialVelocity, immediateTarget, dampingRatio);
        }
    }

    @Override
    public float getInterpolation(float progress) {
        return activeInterpolator.getInterpolation(progress);
    }
}
