package unnamed;

import java.io.IOException;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. Bytes read in order; -1 at the end. */
public interface DataSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
