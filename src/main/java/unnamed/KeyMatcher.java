/*
 * Matches integers against one expected value across the three checks inherited from
 * CharArrayPool: a single value, a range whose end must be 0, and a counted array that must hold
 * exactly that value.
 */
package unnamed;

public final class KeyMatcher extends CharArrayPool {
    public final int expectedValue;
    public static final KeyMatcher NONE = new KeyMatcher("", 0, 0);

    public KeyMatcher(String description, int i, int i2) {
        super(description, i);
        this.expectedValue = i2;
    }

    @Override // unnamed.CharArrayPool
    public final boolean accept(int n) {
        return n == this.expectedValue;
    }

    @Override // unnamed.CharArrayPool
    public final boolean acceptRange(int startInclusive, int endInclusive) {
        return startInclusive == this.expectedValue && endInclusive == 0;
    }

    @Override // unnamed.CharArrayPool
    public final boolean acceptAll(int n, int[] a) {
        // When n is not 1 the array is never read, so it may then be null; entries past a[0] are
        // ignored.
        return n == 1 && a[0] == this.expectedValue;
    }
}
