/*
 * Immutable holder pairing a long timestamp with an int count.
 */
package unnamed;

public final class LongIntPair {
    public final long timestamp;
    public final int count;

    public LongIntPair(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
