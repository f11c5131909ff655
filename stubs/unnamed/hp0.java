package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. A data source: a adds a transfer listener, b opens, c gives the response headers, d the URI. */
public interface hp0 {
    void a(zp0 listener);

    long b(kp0 dataSpec) throws IOException;

    Map<String, List<String>> c();

    Uri d();

    void close() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
