package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. The base of the readers of an Ogg stream's packets: headers first, then payload. */
public abstract class StreamReader {
    public long targetGranule;

    /** What the headers give: the stream's format. */
    public static class SetupData {
        public com.google.android.exoplayer2.Format format;
    }

    /** Returns the number of samples in the packet, or -1 to skip it. */
    public abstract long preparePayload(ParsableByteArray packet);

    /** Returns whether all headers have been read. */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws ParserException;

    public void onSeekEnd(long currentGranule) {
        targetGranule = currentGranule;
    }

    public void reset(boolean headerData) {
        targetGranule = 0;
    }
}
