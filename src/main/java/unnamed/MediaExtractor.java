/*
 * Contract for a media extractor: init with an output, sniff an input, read, seek, release;
 * supported formats default to an empty list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;

public interface MediaExtractor {
    void init(t32 output);
    boolean sniff(s32 input);

    int read(s32 input, s72 output) throws IOException;

    void seek(long position, long timeUs);

    void release();

    default ImmutableList getSupportedFormats() { return ImmutableList.of(); }
}
