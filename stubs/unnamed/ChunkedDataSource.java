package unnamed;

import java.io.IOException;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. It reads the first length bytes from one source, then goes on with another. */
public class ChunkedDataSource implements DataSource {
    private final DataSource first;
    private final DataSource rest;
    private int firstRemaining;

    public ChunkedDataSource(DataSource first, int firstLength, DataSource rest) {
        this.first = first;
        this.firstRemaining = firstLength;
        this.rest = rest;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (firstRemaining > 0) {
            int count = first.read(buffer, offset, Math.min(length, firstRemaining));
            if (count != -1) {
                firstRemaining -= count;
                return count;
            }
            firstRemaining = 0;
        }
        return rest.read(buffer, offset, length);
    }
}
