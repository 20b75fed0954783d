package unnamed;

/**
 * Maps animation time to progress and reports the start value and direction.
 */
public interface AnimationEasing {
  /** Return the time-mapped interpolation. */
  float getInterpolation(float t);

  float getStartValue();

  boolean isReversed();
}
