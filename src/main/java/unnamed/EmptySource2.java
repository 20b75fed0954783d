/*
 * Implements okio Source with no data: every read returns -1 at once without touching the sink,
 * close does nothing, and Timeout.NONE applies.
 */
package unnamed;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** A source that is always exhausted. */
public final class EmptySource2 implements Source {
    @Override
    public final void close() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        return -1L;
    }
}
