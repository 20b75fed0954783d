/*
 * Contract for checking a media format per track type, opening a format as a sample stream, and
 * reporting playback errors.
 */
package unnamed;

public interface FormatSupportChecker {

    boolean isFormatSupported(int trackType, androidx.media3.common.b format);

    SampleStream createSampleStream(androidx.media3.common.b format) throws PlaybackException;

    void setMode(int mode);

    void setDurationUs(long durationUs);

    void reportError(PlaybackException error);
}
