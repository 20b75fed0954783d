package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** Holds an AudioTrack together with the timestamp state read from it. */
public final class AudioTimestampTracker {
  /**
   * The timestamp object is allocated once and reused for each read.
   */
  public final AudioTrack audioTrack;
  public final AudioTimestamp timestamp;
  public long baseTimeUs;
  public long baseFrames;
  public long lastTimestamp;
  public long lastRawPosition;
  public boolean hasTimestamp;

  public AudioTimestampTracker(AudioTrack audioTrack) {
    this.audioTrack = audioTrack;
    timestamp = new AudioTimestamp();
  }
}
