package unnamed;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A decoder that takes input buffers and gives output buffers. */
public interface Decoder {
    void onStart();

    void seek(long positionUs);

    void flush();

    DecoderInputBuffer dequeueInputBuffer();

    DecoderOutputBuffer dequeueOutputBuffer();

    void queueInputBuffer(DecoderInputBuffer inputBuffer);
}
