/*
 * Marker interface over the raw List type that declares no methods of its own.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
}
