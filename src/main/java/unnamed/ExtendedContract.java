/*
 * Marker interface that extends ExtendedBase and declares nothing further.
 */
package unnamed;

public interface ExtendedContract
extends ExtendedBase {
}
