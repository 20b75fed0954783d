/*
 * Immutable ID3 chapter frame, created with frame ID "CHAP", holding an element ID, start and end
 * times in milliseconds, start and end byte offsets and nested sub-frames. Equality compares every
 * field, sub-frames element by element, while the hash leaves the sub-frames out.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ChapterFrame extends ID3Frame {
    public final String elementId;
    public final ID3Frame[] subFrames;
    public final long endOffset;
    public final int endTimeMs;
    public final long startOffset;
    public final int startTimeMs;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // An exact class match rather than instanceof, so an instance of any subclass never equals
        // a ChapterFrame.
        if (ChapterFrame.class != other.getClass()) return false;
        ChapterFrame chapterFrame = (ChapterFrame)other;
        if (this.startTimeMs != chapterFrame.startTimeMs) return false;
        if (this.endTimeMs != chapterFrame.endTimeMs) return false;
        if (this.startOffset != chapterFrame.startOffset) return false;
        if (this.endOffset != chapterFrame.endOffset) return false;
        if (!Objects.equals(this.elementId, chapterFrame.elementId)) return false;
        if (Arrays.equals(this.subFrames, chapterFrame.subFrames)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int startTime = this.startTimeMs;
        int endTime = this.endTimeMs;
        // The casts keep only the low 32 bits of each offset; equal frames still hash alike
        // because equals compares the full values.
        int startOffsetHash = (int)this.startOffset;
        int endOffsetHash = (int)this.endOffset;
        String id = this.elementId;
        int idHash = id != null ? id.hashCode() : 0;
        // A 31-multiplier fold seeded with 17 * 31 = 527; e.g. start 0 and end 1 give 527 * 31 + 1
        // = 16338 before the offsets and ID are folded in. Omitting subFrames is allowed, since
        // equal frames always share the other fields.
        return ((((startTime + 527) * 31 + endTime) * 31 + startOffsetHash) * 31 + endOffsetHash) * 31 + idHash;
    }

    public ChapterFrame(String elementId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, ID3Frame[] subFrames) {
        super("CHAP");
        this.elementId = elementId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }
}
