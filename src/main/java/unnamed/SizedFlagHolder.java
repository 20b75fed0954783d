/*
 * Immutable pair of a size and an enabled flag; the first constructor argument is discarded.
 */
package unnamed;

public final class SizedFlagHolder {
    public final int size;
    public final boolean enabled;

    public SizedFlagHolder(int unused, int size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }
}
