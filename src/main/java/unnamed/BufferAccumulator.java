/*
 * Merges successive sample buffers into this one, copying each one's remaining bytes onto its own
 * data and counting the appends; clear resets that count.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferAccumulator extends SampleBuffer {
    public int maxCount;
    public int appendCount;
    public long timestamp;

    @Override
    public final void clear() {
        super.clear();
        appendCount = 0;
    }

    public final boolean append(SampleBuffer other) {
        Checks.check(!other.hasFlag(1073741824));
        Checks.check(!other.hasFlag(268435456));
        Checks.check(!other.hasFlag(4));
        // Limits apply only after a first append: reaching maxCount or going over 3072000 bytes
        // rejects the buffer, e.g. 3000000 held plus 80000 incoming is 3080000, so append returns
        // false.
        if (this.hasData()) {
            if (appendCount >= maxCount) {
                return false;
            }

            ByteBuffer otherData = other.data;
            if (otherData != null) {
                ByteBuffer thisData = data;
                if (thisData != null) {
                    int existingSize = thisData.position();
                    int newSize = existingSize + otherData.remaining();
                    if (newSize > 3072000) {
                        return false;
                    }
                }
            }
        }

        // Only the first append copies the start time and flag 1, while timestamp always ends up
        // holding the latest buffer's time.
        if (appendCount++ == 0) {
            timeUs = other.timeUs;
            if (other.hasFlag(1)) {
                flags = 1;
            }
        }

        ByteBuffer source = other.data;
        if (source != null) {
            int bufferSize = source.remaining();
            this.ensureSpace(bufferSize);
            data.put(source);
        }

        timestamp = other.timeUs;
        return true;
    }

    public final boolean hasData() {
        return appendCount > 0;
    }

    public BufferAccumulator(int mode) {
        super(mode);
    }
}
