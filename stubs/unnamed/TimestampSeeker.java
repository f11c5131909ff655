package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/** Stand-in for a class of ExoPlayer copied into unnamed (the served ExoPlayer 2.14.2 keeps its own package-private): only what the copied files use. It seeks in a program stream by a binary search on the times of its pack headers, through ExoPlayer's
 * binary search seeker. */
public final class TimestampSeeker extends BinarySearchSeeker {
    private static final int SEARCH_BYTES = 20000;
    private static final long TOLERANCE_US = 100_000;

    public TimestampSeeker(TimestampAdjuster scrTimestampAdjuster, long durationUs, long inputLength) {
        super(new DefaultSeekTimestampConverter(), new ScrSearcher(scrTimestampAdjuster), durationUs, 0, durationUs + 1, 0, inputLength, 188, 1000);
    }

    /** Finds the first pack header from the input's position and compares its time with the target. */
    private static final class ScrSearcher implements BinarySearchSeeker.TimestampSeeker {
        private final TimestampAdjuster scrTimestampAdjuster;
        private final ParsableByteArray buffer = new ParsableByteArray();

        ScrSearcher(TimestampAdjuster scrTimestampAdjuster) {
            this.scrTimestampAdjuster = scrTimestampAdjuster;
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
            long position = input.getPosition();
            int length = (int) Math.min(SEARCH_BYTES, input.getLength() - position);
            buffer.reset(length);
            input.peekFully(buffer.getData(), 0, length);
            // Only the first pack header found here decides the result; ExoPlayer's own seeker
            // reads on through the window before it decides.
            for (int offset = 0; offset + 14 <= length; offset++) {
                long scr = ScrReader.readScr(buffer.getData(), offset);
                if (scr == C.TIME_UNSET) {
                    continue;
                }
                long timeUs = scrTimestampAdjuster.adjustTsTimestamp(scr);
                if (timeUs > targetTimestamp) {
                    return TimestampSearchResult.overestimatedResult(timeUs, position + offset);
                }
                if (timeUs + TOLERANCE_US < targetTimestamp) {
                    return TimestampSearchResult.underestimatedResult(timeUs, position + offset);
                }
                return TimestampSearchResult.targetFoundResult(position + offset);
            }
            return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
