package unnamed;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A sample to decode, with its time and flags (4 end of stream, 0x80000000 decode only). */
public class DecoderInputBuffer {
    public long timeUs;
    private int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public final boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
    }
}
