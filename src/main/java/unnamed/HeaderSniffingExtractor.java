/*
 * Media extractor that recognises a stream by comparing a peeked header value with a configured
 * magic number, then copies the whole input into one track as a single sample. init creates the
 * track, sets container and sample MIME types, ends track setup with an unseekable map and sets
 * state 1. read appends up to 1024 bytes per call and, at end of input, writes one sample covering
 * every counted byte and moves to state 2, so init must run before read.
 */
package unnamed;

public final class HeaderSniffingExtractor
implements MediaExtractor {
    public int bytesWritten;
    public SampleTrack sampleTrack;
    public final int headerLength;
    public final String mimeType;
    public final int magicValue;
    public int state;
    public TrackOutputFactory extractorOutput;

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        int length = this.headerLength;
        int magic = this.magicValue;
        // A value of -1 in either setting means unconfigured, and checkState then fails instead of
        // peeking.
        boolean configured = magic != -1 && length != -1;
        DescriptorFactory.checkState(configured);
        ByteReader reader = new ByteReader(length);
        ((PeekableInput)input).peekFully(reader.data, 0, length, false);
        if (reader.readHeaderValue() != magic) return false;
        return true;
    }

    @Override
    public final void seek(long position, long timeUs) {
        if (position != 0L) {
            // A nonzero seek only resets while still reading; after the sample is emitted (state
            // 2) it is ignored, while a seek to 0 always restarts reading.
            if (this.state != 1) return;
        }
        this.state = 1;
        this.bytesWritten = 0;
    }

    @Override
    public final void init(TrackOutputFactory output) {
        this.extractorOutput = output;
        SampleTrack track = output.track(1024, 4);
        this.sampleTrack = track;
        FormatBuilder formatBuilder = new FormatBuilder();
        String mime = this.mimeType;
        formatBuilder.containerMimeType = MimeTypeUtil.normalize(mime);
        formatBuilder.sampleMimeType = MimeTypeUtil.normalize(mime);
        FormatHelper.applyFormat(formatBuilder, track);
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableMap());
        this.state = 1;
    }

    @Override
    public final int read(ExtractorInput input, ReadPosition position) {
        int currentState = this.state;
        if (currentState != 1) {
            if (currentState != 2) {
                // Any state other than 1 or 2, such as the initial 0 before init, is an error.
                throw new IllegalStateException();
            }
            return -1;
        }
        SampleTrack track = this.sampleTrack;
        track.getClass();
        // A return of -1 marks end of input; any other value is the count of bytes just appended.
        int bytesRead = track.sampleData(input, 1024, true);
        if (bytesRead == -1) {
            // End of input: emit the whole payload as a single sample
            this.state = 2;
            // Example: reads of 1024, 1024 and 500 bytes give one sample of 2548 bytes at time 0.
            this.sampleTrack.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
            this.bytesWritten = 0;
            return 0;
        }
        this.bytesWritten += bytesRead;
        return 0;
    }

    public HeaderSniffingExtractor(int magicValue, int headerLength, String mimeType) {
        this.magicValue = magicValue;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }
}
