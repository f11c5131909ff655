/*
 * Loads one resource and turns it into a typed result for the ExoPlayer Loader. The source is
 * wrapped in a StatsDataSource, so the byte count, response headers and last opened URI can be
 * read after the load. load opens a stream, passes it with the resolved URI to the Parser, and
 * stores what the parser returns.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class ParsingLoadable<T> implements Loader.Loadable {
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    /**
     * Volatile because load writes it on the loading thread while other threads read it through
     * getResult.
     */
    public volatile T result;
    public final int type;
    public final Parser<? extends T> parser;

    @Override
    public final void cancelLoad() {
    }

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        this(dataSource, new DataSpec(uri, 1), type, parser);
    }

    public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.parser = parser;
    }

    @Override
    public final void load() throws IOException {
        // Restarts the byte count, so getBytesLoaded reports only the current load.
        this.dataSource.resetBytesRead();
        DataSourceInputStream inputStream = new DataSourceInputStream(this.dataSource, this.dataSpec);
        try {
            inputStream.open();
            // The URI of the opened source, which can differ from the requested one after a
            // redirect.
            Uri uri = this.dataSource.getUri();
            Assertions.checkNotNull(uri);
            this.result = this.parser.parse(uri, inputStream);
        } finally {
            // The stream is closed whether parsing succeeds or throws. Close errors are ignored.
            Util.closeQuietly(inputStream);
        }
    }

    public long getBytesLoaded() {
        return this.dataSource.getBytesRead();
    }

    public Map<String, List<String>> getResponseHeaders() {
        return this.dataSource.getResponseHeaders();
    }

    public final T getResult() {
        return this.result;
    }

    public Uri getUri() {
        return this.dataSource.getLastOpenedUri();
    }

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
