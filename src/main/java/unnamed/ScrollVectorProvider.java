package unnamed;

import android.graphics.PointF;

/** Provides the direction in which to scroll to reach a given position. */
public interface ScrollVectorProvider {

  /**
   * Calculates the scrolling direction needed to reach the target position.
   *
   * @param targetPosition the position to which the scroller is scrolling.
   * @return the vector along which to search for the given target position.
   */
  PointF computeScrollVectorForPosition(int targetPosition);
}
