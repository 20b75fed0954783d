/*
 * Holds a list as given, without copying it; EMPTY is one shared instance over an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemCollection {
  public static final ItemCollection EMPTY = new ItemCollection(CollectionsKt.emptyList());

  public final List items;

  public ItemCollection(List items) {
    this.items = items;
  }
}
