/*
 * Represents a span id that carries no value: every instance equals every other, compares as 0,
 * hashes to 0, and prints a sixteen-character buffer filled by HexEncoding.writeZeroHex.
 */
package unnamed;

public final class SpanId implements Comparable<SpanId> {

    /**
     * Since all instances are equal, this shared instance and a new one give the same results from
     * equals, compareTo and hashCode.
     */
    public static final SpanId a = new SpanId();


    @Override // java.lang.Comparable
    public final int compareTo(SpanId other) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpanId)) {
            return false;
        }
        // Any SpanId equals any other SpanId.
        return true;
    }

    @Override
    public final int hashCode() {
        return (int) 0;
    }

    @Override
    public final String toString() {
        char[] dest = new char[16];
        HexEncoding.writeZeroHex(dest, 0);
        return "SpanId{spanId=" + new String(dest) + "}";
    }
}
