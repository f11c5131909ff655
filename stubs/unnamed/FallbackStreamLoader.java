package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.net.URL;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It opens the stream itself, from the request's identifier as a URL. */
public class FallbackStreamLoader {
    public ListenableFuture<InputStream> loadStream(StreamRequest request, int callingUid) {
        return Futures.submit(() -> new URL(request.identifier).openStream(), ThreadPool.executor);
    }
}
