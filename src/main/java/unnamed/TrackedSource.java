package unnamed;

import android.util.SparseLongArray;

import com.bytedance.sdk.component.nf.qam.cd;
import com.bytedance.sdk.component.nf.qam.lej;
import com.bytedance.sdk.component.nf.qam.nf_2;
import com.bytedance.sdk.component.nf.qam.qi;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

// Multi-purpose holder: the constructor's type selects which role an instance plays.
public final class TrackedSource implements FrameListener, InputReader, TrackSink, PlaybackClock, lej {

  public final int type;

  public long offset;

  public Object source;

  public TrackedSource(long j, Object obj, int i) {
    type = i;
    offset = j;
    source = obj;
  }

  @Override
  public void onError(final WrappedException exception) {
    ((VideoSinkHost) source).executor.execute(new DispatchRunnable5(0, this, exception));
  }

  @Override
  public void advancePeekPosition(int i) {
    ((InputReader) source).advancePeekPosition(i);
  }

  @Override
  public void onFrameRateChanged(final float progress) {
    ((VideoSinkHost) source).executor.execute(new DotLottieRunnable(this, progress, 2));
  }

  @Override
  public void onFrameAvailable(final long elapsedTimeSeconds) {
    if (elapsedTimeSeconds == 0) {
      ((VideoSinkHost) source).zeroTimestampSeen = true;
    }
    offset = elapsedTimeSeconds;
    ((VideoSinkHost) source).executor.execute(new LongArgRunnable(this, elapsedTimeSeconds, 2));
  }

  @Override
  public void onSizeChanged(final int width, final int height) {
    ((VideoSinkHost) source).executor.execute(new IntPairRunnable(this, width, height, 2));
  }

  @Override
  public void endTracks() {
    ((TrackSink) source).endTracks();
  }

  @Override
  public int peek(int i, int i2, byte[] buffer) {
    return ((InputReader) source).peek(i, i2, buffer);
  }

  @Override
  public long getLength() {
    return ((InputReader) source).getLength() - offset;
  }

  @Override
  public long getPeekPosition() {
    return ((InputReader) source).getPeekPosition() - offset;
  }

  @Override
  public PlaybackSpeed getPlaybackParameters() {
    return PlaybackSpeed.DEFAULT;
  }

  @Override
  public long getPosition() {
    return ((InputReader) source).getPosition() - offset;
  }

  @Override
  public long getPositionUs() {
    return offset;
  }

  @Override
  public void onEnded() {
    ((VideoSinkHost) source).executor.execute(new IndexedRunnable(this, 15));
  }

  @Override
  public void setSeekMap(SeekTable seekMap) {
    ((TrackSink) source).setSeekMap(new DelegatingSeekTable(this, seekMap, seekMap));
  }

  @Override
  public void setPlaybackParameters(PlaybackSpeed playbackParameters) {
  }

  // Bit-set operations: bits from 64 upwards live in the chained child node.
  public void clearBit(int index) {
    if (index >= 64) {
      TrackedSource currentNode = (TrackedSource) this.source;
      if (currentNode != null) {
        currentNode.clearBit(index - 64);
      }
    } else {
      this.offset &= ~(1L << index);
    }
  }

  public int countBitsBefore(int index) {
    TrackedSource currentNode = (TrackedSource) this.source;
    if (currentNode == null) {
      if (index >= 64) {
        return Long.bitCount(this.offset);
      }
      return Long.bitCount(this.offset & ((1L << index) - 1L));
    }
    if (index < 64) {
      return Long.bitCount(this.offset & ((1L << index) - 1L));
    }
    int subtreeCount = currentNode.countBitsBefore(index - 64);
    return Long.bitCount(this.offset) + subtreeCount;
  }

  public void ensureChild() {
    if ((TrackedSource) this.source == null) {
      this.source = new TrackedSource(1);
    }
  }

  public void startRequestThread(RequestHandler requestHandler) {
    offset += 1L;
    Thread thread = new Thread(requestHandler);
    thread.setDaemon(true);
    thread.setName("NanoHttpd Request Processor (#" + offset + ")");
    ((List) source).add(requestHandler);
    thread.start();
  }

  @Override
  public boolean peekFully(byte[] buffer, int i, int i2, boolean z) {
    return ((InputReader) source).peekFully(buffer, i, i2, z);
  }

  public boolean getBit(int index) {
    if (index >= 64) {
      ensureChild();
      return ((TrackedSource) this.source).getBit(index - 64);
    }
    return (this.offset & (1L << index)) != 0;
  }

  @Override
  public void qam(final nf_2 call, final IOException exception) {
    LoadTaskWorker adLoadTaskWorker = (LoadTaskWorker) this.source;
    LoadTaskWorker.reportFailure(adLoadTaskWorker, adLoadTaskWorker.task, 601, exception.getMessage());
    TaskRegistry.unregister(((LoadTaskWorker) this.source).task);
  }

  public void insertBit(int index, boolean success) {
    if (index >= 64) {
      ensureChild();
      ((TrackedSource) this.source).insertBit(index - 64, success);
      return;
    }
    long mask = this.offset;
    boolean highBit = (mask & 0x8000000000000000L) != 0;
    long bitmask = (1L << index) - 1L;

    this.offset = ((this.offset & bitmask) | ((this.offset & ~bitmask) << 1));
    if (success) {
      setBit(index);
    } else {
      clearBit(index);
    }
    if (highBit || ((TrackedSource) this.source) != null) {
      ensureChild();
      ((TrackedSource) this.source).insertBit(0, highBit);
    }
  }

  @Override
  public int read(byte[] buffer, int i, int i2) throws InterruptedIOException, UnsupportedEncodingException, DataLoadException, DataReadException, ParserException {
    return ((InputReader) source).read(buffer, i, i2);
  }

  @Override
  public boolean readFully(byte[] buffer, int i, int i2, boolean z) {
    return ((InputReader) source).readFully(buffer, i, i2, z);
  }

  @Override
  public void resetPeekPosition() {
    ((InputReader) source).resetPeekPosition();
  }

  public boolean removeBit(int index) {
    if (index >= 64) {
      ensureChild();
      return ((TrackedSource) this.source).removeBit(index - 64);
    }
    long bit = 1L << index;
    boolean wasSet = (this.offset & bit) != 0;
    this.offset &= ~bit;
    this.offset = ((this.offset & (bit - 1L))
        | Long.rotateRight((this.offset & ~(bit - 1L)), 1));
    if (((TrackedSource) this.source) != null) {
      if (((TrackedSource) this.source).getBit(0)) {
        setBit(63);
      }
      ((TrackedSource) this.source).removeBit(0);
    }
    return wasSet;
  }

  @Override
  public int skip(int i) {
    return ((InputReader) source).skip(i);
  }

  @Override
  public void skipFully(int i) {
    ((InputReader) source).skipFully(i);
  }

  public void clearAll() {
    this.offset = 0;
    TrackedSource currentNode = (TrackedSource) this.source;
    if (currentNode != null) {
      currentNode.clearAll();
    }
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
      return (TrackedSource) this.source == null
          ? Long.toBinaryString(this.offset)
          : ((TrackedSource) this.source).toString() + "xx" + Long.toBinaryString((long) this.offset);
      default:
      return super.toString();
    }
  }

  @Override
  public TrackWriter track(int i, int i2) {
    return ((TrackSink) source).track(i, i2);
  }

  public void setBit(int index) {
    if (index >= 64) {
      ensureChild();
      ((TrackedSource) this.source).setBit(index - 64);
    } else {
      this.offset |= (1L << index);
    }
  }

  public void updateMin(int key, long value) {
    SparseLongArray array = (SparseLongArray) this.source;
    long currentValue = array.get(key, -9223372036854775807L);
    if (currentValue == -9223372036854775807L || value > currentValue) {
      array.put(key, value);
      if (currentValue != -9223372036854775807L && currentValue != this.offset) {
        return;
      }
      int i = PlatformUtil.version;
      long min = Long.MAX_VALUE;
      if (array.size() != 0) {
        for (int index = 0; index < array.size(); index++) {
          min = Math.min(min, array.valueAt(index));
        }
          this.offset = min;
      } else {
          throw new NoSuchElementException();
      }
    }
  }

  public TrackedSource(Object obj, long j, int i) {
    type = i;
    source = obj;
    offset = j;
  }

  @Override
  public void peekFully(byte[] buffer, int i, int i2) {
    ((InputReader) source).peekFully(buffer, i, i2);
  }

  @Override
  public void readFully(byte[] buffer, int i, int i2) {
    ((InputReader) source).readFully(buffer, i, i2);
  }

  public TrackedSource(InputReader c, long j) {
    type = 5;
    this.source = c;
    DescriptorFactory.checkArgument(c.getPosition() >= j);
    this.offset = j;
  }

  // Streams the response body into the worker's data file, writing once per full buffer
  // and once more when the expected length has been read.
  @Override
  public void qam(final nf_2 call, final cd response) {
    long firstRangeStart = this.offset;
    qi responseBody = null;
    InputStream inputStream = null;
    RandomAccessFile randomAccessFile = null;
    // false only after an unsuccessful response was reported; then only the response is closed
    boolean closeStreams = true;
    try {
      if (response == null) {
        LoadTaskWorker adLoadTaskWorker = (LoadTaskWorker) this.source;
        LoadTaskWorker.reportFailure(adLoadTaskWorker, adLoadTaskWorker.task, 601, "Network link failed.");
      } else {
        boolean successful = response.sh();
        if (!successful) {
          LoadTaskWorker failedWorker = (LoadTaskWorker) this.source;
          LoadTaskWorker.reportFailure(failedWorker, failedWorker.task, response.lej(), response.jdl());
          closeStreams = false;
        } else {
          responseBody = response.wc();
          responseBody = response.wc();
          long currentOffset;
          if (responseBody != null) {
            currentOffset = this.offset + responseBody.qam();
            inputStream = responseBody.lej();
          } else {
            currentOffset = 0L;
          }
          if (inputStream == null) {
            LoadTaskWorker emptyWorker = (LoadTaskWorker) this.source;
            LoadTaskWorker.reportFailure(emptyWorker, emptyWorker.task, response.lej(), response.jdl());
          } else {
            randomAccessFile = new RandomAccessFile(((LoadTaskWorker) this.source).dataFile, "");
            int bufferSize = SdkUtils2.bufferSize;
            byte[] buffer = new byte[bufferSize];
            int bufferPosition = 0;
            long responseLength = 0L;
            while (true) {
              int bytesRead = inputStream.read(buffer, bufferPosition, bufferSize - bufferPosition);
              if (bytesRead == -1) {
                if (((LoadTaskWorker) this.source).task.needsCompletion() && currentOffset == ((LoadTaskWorker) this.source).dataFile.length()) {
                  LoadTaskWorker.markComplete((LoadTaskWorker) this.source);
                }
                LoadTaskWorker finishedWorker = (LoadTaskWorker) this.source;
                finishedWorker.reportSuccess(finishedWorker.task, response.lej());
                break;
              }
              if (((LoadTaskWorker) this.source).canceled) {
                LoadTaskWorker canceledWorker = (LoadTaskWorker) this.source;
                LoadTask task = canceledWorker.task;
                int code = response.lej();
                synchronized (LoadListener.class) {
                  for (LoadListener listener : (ArrayList<LoadListener>) canceledWorker.listeners) {
                    if (listener != null) {
                      listener.onCancel(task, code);
                    }
                  }
                }
                break;
              }
              bufferPosition += bytesRead;
              responseLength += bytesRead;
              if (responseLength % bufferSize != 0L && responseLength != currentOffset - this.offset) {
                continue;
              }
              int seekLong = Long.valueOf(firstRangeStart).intValue();
              ((LoadTaskWorker) this.source).task.beforeWrite();
              try {
                randomAccessFile.seek((long) seekLong);
                randomAccessFile.write(buffer, 0, bufferPosition);
              } catch (Throwable th) {
                com.bytedance.sdk.openadsdk.gow.lej.qam(th,
                    "",
                    "", "", 69);
                throw th;
              }
              firstRangeStart += bufferPosition;
              bufferPosition = 0;
            }
          }
        }
      }
    } catch (Throwable th2) {
      try {
        com.bytedance.sdk.openadsdk.gow.lej.qam(th2,
            "",
            "", "", 244);
        LoadTaskWorker adLoadTaskWorker2 = (LoadTaskWorker) this.source;
        try {
          adLoadTaskWorker2.metaFile.delete();
          adLoadTaskWorker2.dataFile.delete();
        } catch (Throwable tr) {
          com.bytedance.sdk.openadsdk.gow.lej.qam(tr,
              "",
              "", "", 317);
        }
        LoadTaskWorker adLoadTaskWorker3 = (LoadTaskWorker) this.source;
        LoadTaskWorker.reportFailure(adLoadTaskWorker3, adLoadTaskWorker3.task, response != null ? response.lej() : 601, th2.getMessage());
      } catch (Throwable th3) {
        LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, randomAccessFile);
        LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, inputStream);
        LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, responseBody);
        LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, response);
        ((LoadTaskWorker) this.source).task.release();
        ((LoadTaskWorker) this.source).task.finish();
        TaskRegistry.unregister(((LoadTaskWorker) this.source).task);
        throw th3;
      }
    }
    if (closeStreams) {
      LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, randomAccessFile);
      LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, inputStream);
      LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, responseBody);
    }
    LoadTaskWorker.closeQuietly((LoadTaskWorker) this.source, response);
    ((LoadTaskWorker) this.source).task.release();
    ((LoadTaskWorker) this.source).task.finish();
    TaskRegistry.unregister(((LoadTaskWorker) this.source).task);
  }

  public TrackedSource(VideoSinkHost videoSinkHost) {
    this.type = 4;
    this.source = videoSinkHost;
  }

  public TrackedSource(int i) {
    this.type = i;
    switch (i) {
      case 3:
      this.source = HashUtils.create();
      break;
      case 8:
      this.source = new SparseLongArray();
      break;
      default:
      this.offset = 0L;
      break;
    }
  }

  public TrackedSource(Orientation c) {
    this.type = 7;
    this.source = c;
    this.offset = 0L;
  }
}
