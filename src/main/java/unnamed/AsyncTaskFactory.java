package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface AsyncTaskFactory {
    /**
     * Creates a request for the given source.
     * @param source The source to be requested for.
     * @return A request generated for the given source
     */
    ParsingLoadable.Parser<Manifest> createRequest(DataSpec source);

    /**
     * Same result type as createRequest, built without a source.
     */
    ParsingLoadable.Parser<Manifest> createDefaultRequest();
}
