/*
 * Single-method test of whether two ArrayLists match each other.
 */
package unnamed;

import java.util.ArrayList;

public interface PairMatcher {
  boolean matches(ArrayList first, ArrayList second);
}
