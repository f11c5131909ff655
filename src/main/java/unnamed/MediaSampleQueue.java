/*
 * Holds timed input samples and releases them for decoding only once the playback position has
 * reached their timestamp, using pools of ten input buffers and two output buffers. A caller takes
 * the single current input buffer with dequeueInputBuffer, fills it and hands it back with
 * queueInputBuffer, which sorts it into pendingBuffers. dequeueOutputBuffer pulls due samples,
 * runs the subclass hooks and fills a free output buffer. seek sets the cutoff, and flush drops
 * all queued input.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class MediaSampleQueue implements Decoder {
  /**
   * Ordered by SampleBuffer.compareTo: earliest timestamp first, with end-of-stream samples last.
   */
  public final PriorityQueue<SampleBuffer> pendingBuffers;
  public final ArrayDeque<SampleBuffer> freeInputBuffers;
  public final ArrayDeque<DecoderOutputBuffer> freeOutputBuffers;
  public SampleBuffer inputBuffer;
  public long positionUs;
  /**
   * Grows by one per queued sample so that equal timestamps keep arrival order; flush resets it to
   * 0.
   */
  public long nextSequence;

  public MediaSampleQueue() {
    freeInputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 10; i++) {
      freeInputBuffers.add(new SampleBuffer());
    }
    freeOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      freeOutputBuffers.add(new OutputBuffer());
    }
    pendingBuffers = new PriorityQueue<>();
  }

  @Override
  public void onStart() {}

  @Override
  public void seek(long positionUs) {
    this.positionUs = positionUs;
  }

  public abstract Subtitle decodeOutput();

  @Override
  public void flush() {
    nextSequence = 0;
    positionUs = 0;
    while (!pendingBuffers.isEmpty()) {
      releaseInputBuffer(pendingBuffers.poll());
    }
    if (inputBuffer != null) {
      releaseInputBuffer(inputBuffer);
      inputBuffer = null;
    }
  }

  public abstract void decodeInput(DecoderInputBuffer inputBuffer);

  @Override
  public DecoderInputBuffer dequeueInputBuffer() {
    // Only one input buffer may be out at a time, and it must be queued before another is taken.
    Assertions.checkState(inputBuffer == null);
    if (freeInputBuffers.isEmpty()) {
      return null;
    } else {
      inputBuffer = freeInputBuffers.pollFirst();
      return inputBuffer;
    }
  }

  @Override
  public DecoderOutputBuffer dequeueOutputBuffer() {
    // Checked first, so that when there is no output buffer to fill, due samples stay queued.
    if (freeOutputBuffers.isEmpty()) {
      return null;
    }
    // E.g. with positionUs 5000, samples at 4000 and 5000 are handled, but one at 6000 waits for a
    // later seek.
    while (!pendingBuffers.isEmpty() && pendingBuffers.peek().timeUs <= positionUs) {
      SampleBuffer buffer = pendingBuffers.poll();
      DecoderOutputBuffer outputBuffer;
      if (buffer.isEndOfStream()) {
        outputBuffer = freeOutputBuffers.pollFirst();
        // end-of-stream flag
        outputBuffer.addFlag(4);
      } else {
        decodeInput(buffer);
        if (!hasDecoder()) {
          releaseInputBuffer(buffer);
          continue;
        }
        Subtitle subtitle = decodeOutput();
        // A decode-only sample is still decoded but gives no output, and the loop moves on to the
        // next due sample.
        if (buffer.isDecodeOnly()) {
          releaseInputBuffer(buffer);
          continue;
        }
        outputBuffer = freeOutputBuffers.pollFirst();
        outputBuffer.setOutput(buffer.timeUs, subtitle, Long.MAX_VALUE);
      }
      releaseInputBuffer(buffer);
      return outputBuffer;
    }

    return null;
  }

  public abstract boolean hasDecoder();

  @Override
  public void queueInputBuffer(DecoderInputBuffer inputBuffer) {
    Assertions.checkArgument(inputBuffer == this.inputBuffer);
    // Decode-only input goes back to the pool at once and is never queued.
    if (inputBuffer.isDecodeOnly()) {
      releaseInputBuffer(this.inputBuffer);
    } else {
      SampleBuffer.setSequenceNumber(this.inputBuffer, nextSequence++);
      pendingBuffers.add(this.inputBuffer);
    }
    this.inputBuffer = null;
  }

  /** Clears the buffer and returns it to the free input pool. */
  public final void releaseInputBuffer(SampleBuffer inputBuffer) {
    inputBuffer.clear();
    freeInputBuffers.add(inputBuffer);
  }

  public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
    buffer.clear();
    freeOutputBuffers.add(buffer);
  }

  public static final class SampleBuffer extends DecoderInputBuffer
      implements Comparable<SampleBuffer> {
    public long sequenceNumber;

    public static long setSequenceNumber(SampleBuffer sample, long sequenceNumber) {
      sample.sequenceNumber = sequenceNumber;
      return sequenceNumber;
    }

    @Override
    public int compareTo(SampleBuffer other) {
      boolean isEndOfStream = isEndOfStream();
      boolean otherIsEndOfStream = other.isEndOfStream();
      if (isEndOfStream != otherIsEndOfStream) {
        // An end-of-stream sample sorts after every other sample, whatever its timestamp.
        return isEndOfStream() ? 1 : -1;
      }
      long timestampDiffUs = this.timeUs - other.timeUs;
      if (timestampDiffUs == 0) {
        // Equal timestamps fall back to sequence numbers, e.g. two samples at 1000 µs with
        // sequence 3 and 4 sort 3 first.
        timestampDiffUs = sequenceNumber - other.sequenceNumber;
        if (timestampDiffUs == 0) {
          return 0;
        }
      }
      return timestampDiffUs > 0 ? 1 : -1;
    }
  }

  public final class OutputBuffer extends DecoderOutputBuffer {
    @Override
    public final void release() {
      // Returns this buffer to the free output pool of the queue that created it.
      releaseOutputBuffer(this);
    }
  }
}
