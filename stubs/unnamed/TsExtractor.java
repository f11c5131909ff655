package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. The older constructor of the MPEG-TS extractor, handing on to ExoPlayer's; without an adjuster, timestamps start at zero. */
public final class TsExtractor implements Extractor {
    private final Extractor extractor;

    public TsExtractor(int mode, TimestampAdjuster timestampAdjuster) {
        extractor = new com.google.android.exoplayer2.extractor.ts.TsExtractor(mode,
                timestampAdjuster != null ? timestampAdjuster : new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory());
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }
}
