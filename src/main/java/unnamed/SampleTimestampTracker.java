/*
 * Tracks frame state while data passes through and writes sample metadata when a frame ends.
 * consumeData sets the keyFrame flag from one byte, and onFrameEnd reports that flag, frameTimeUs
 * and the byte distance since lastTimestamp.
 */
package unnamed;

public final class SampleTimestampTracker {
    public final SampleOutput output;
    public boolean pendingFrame;
    public boolean awaitingStartCode;
    public boolean keyFrame;
    public long frameTimeUs;
    public long lastTimestamp;
    public int lastNalType;
    public int payloadOffset;

    public SampleTimestampTracker(SampleOutput output) {
        this.output = output;
    }

    public final  void consumeData(byte[] nalData, int offset, int nalUnitLength) {
        if (awaitingStartCode) {
            int bytesConsumed = offset + 1 - payloadOffset;
            if (bytesConsumed < nalUnitLength) {
                // keyFrame is true when the top two bits of this byte (mask 192, shifted right by
                // 6) are zero, so 0x3F gives true and 0x40 gives false.
                keyFrame = (nalData[bytesConsumed] & 192) >> 6 == 0;
                awaitingStartCode = false;
            } else {
                payloadOffset = (nalUnitLength - offset) + payloadOffset;
            }
        }
    }

    public final void onFrameEnd(long position, int nalType, boolean isSampleDependedOn) {
        // StateChecks.checkState is passed whether frameTimeUs differs from -9223372036854775807
        // before anything is written.
        StateChecks.checkState(frameTimeUs != -9223372036854775807L);
            if (lastNalType == 182 && isSampleDependedOn && pendingFrame) {
                // Sample size is the byte distance since lastTimestamp; position 5000 after 3200
                // gives 1800.
                int size = (int) (position - lastTimestamp);

                    boolean isKeyFrame = keyFrame;
                    output.writeSampleMetadata(frameTimeUs, isKeyFrame ? 1 : 0, size, nalType, null);
            }
            if (lastNalType != 179) {
                lastTimestamp = position;
        }
    }
}
