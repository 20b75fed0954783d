/*
 * Holds a config with read-only items and extras lists; a null extras becomes an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupedItems {
  public final GroupConfig config;
  public final List items;
  public final List extras;

  public GroupedItems(
      GroupConfig config, ArrayList items, ArrayList extras) {
    this.config = config;
    // These are views, not copies, so later changes to the passed ArrayLists still show; a null
    // items throws NullPointerException.
    this.items = Collections.unmodifiableList(items);
    this.extras = Collections.unmodifiableList(extras != null ? extras : Collections.emptyList());
  }
}
