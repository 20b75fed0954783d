// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.service.capability;

/** Controls the media the TV is playing. */
public interface MediaControl {
    /** Position in milliseconds. */
    interface PositionListener extends ResponseListener<Long> {
    }

    /** What the TV last reported about its playback. */
    class PlayStatus {
        private final boolean playing;

        public PlayStatus(boolean playing) {
            this.playing = playing;
        }

        public boolean isPlaying() {
            return playing;
        }
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    /** Moves playback to position (milliseconds). */
    void seek(long position, ResponseListener<Object> listener);

    /** The last playback state the TV reported, or null while it has reported none. */
    PlayStatus getPlayStatus();
}
