package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/** Stand-in for a class of ExoPlayer copied into unnamed (the served ExoPlayer 2.14.2 keeps its own package-private): only what the copied files use. It finds a program stream's duration from the system clock references (SCR) of its last and first pack
 * headers, then sends the reader back to the start. Its adjuster then gives SCR times from the first one. */
public final class ScrReader {
    private static final int SEARCH_BYTES = 20000;

    private final TimestampAdjuster scrTimestampAdjuster = new TimestampAdjuster(0);
    private final ParsableByteArray buffer = new ParsableByteArray();
    private boolean lastScrRead;
    private boolean firstScrRead;
    private boolean finished;
    private long lastScr = C.TIME_UNSET;
    private long firstScr = C.TIME_UNSET;
    private long durationUs = C.TIME_UNSET;

    public boolean isDurationReadFinished() {
        return finished;
    }

    public TimestampAdjuster getScrTimestampAdjuster() {
        return scrTimestampAdjuster;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public int readDuration(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int searchBytes = (int) Math.min(SEARCH_BYTES, input.getLength());
        if (!lastScrRead) {
            long searchStart = input.getLength() - searchBytes;
            if (input.getPosition() != searchStart) {
                seekPosition.position = searchStart;
                return Extractor.RESULT_SEEK;
            }
            lastScr = findScr(input, searchBytes, false);
            lastScrRead = true;
            return Extractor.RESULT_CONTINUE;
        }
        if (lastScr != C.TIME_UNSET && !firstScrRead) {
            if (input.getPosition() != 0) {
                seekPosition.position = 0;
                return Extractor.RESULT_SEEK;
            }
            firstScr = findScr(input, searchBytes, true);
            firstScrRead = true;
            return Extractor.RESULT_CONTINUE;
        }
        if (firstScr != C.TIME_UNSET) {
            // A last SCR smaller than the first gives a negative duration, and this stub keeps it;
            // ExoPlayer's own program stream duration reader logs a warning and uses C.TIME_UNSET
            // instead.
            durationUs = TimestampAdjuster.ptsToUs(lastScr) - TimestampAdjuster.ptsToUs(firstScr);
            scrTimestampAdjuster.adjustTsTimestamp(firstScr);
        }
        finished = true;
        input.resetPeekPosition();
        if (input.getPosition() != 0) {
            seekPosition.position = 0;
            return Extractor.RESULT_SEEK;
        }
        return Extractor.RESULT_CONTINUE;
    }

    private long findScr(ExtractorInput input, int length, boolean fromStart) throws IOException {
        input.resetPeekPosition();
        buffer.reset(length);
        input.peekFully(buffer.getData(), 0, length);
        byte[] data = buffer.getData();
        for (int n = 0; n + 14 <= length; n++) {
            int offset = fromStart ? n : length - 14 - n;
            long scr = readScr(data, offset);
            if (scr != C.TIME_UNSET) {
                return scr;
            }
        }
        return C.TIME_UNSET;
    }

    /** The SCR of the pack header at offset, or C.TIME_UNSET when no MPEG-2 pack header starts there. */
    static long readScr(byte[] data, int offset) {
        if (data[offset] != 0 || data[offset + 1] != 0 || data[offset + 2] != 1 || (data[offset + 3] & 0xFF) != 0xBA
                || (data[offset + 4] & 0xC4) != 0x44 || (data[offset + 6] & 0x04) != 0x04
                || (data[offset + 8] & 0x04) != 0x04 || (data[offset + 9] & 0x01) != 0x01) {
            return C.TIME_UNSET;
        }
        return ((data[offset + 4] & 0x38L) >> 3) << 30
                | (data[offset + 4] & 0x03L) << 28
                | (data[offset + 5] & 0xFFL) << 20
                | ((data[offset + 6] & 0xF8L) >> 3) << 15
                | (data[offset + 6] & 0x03L) << 13
                | (data[offset + 7] & 0xFFL) << 5
                | (data[offset + 8] & 0xF8L) >> 3;
    }
}
