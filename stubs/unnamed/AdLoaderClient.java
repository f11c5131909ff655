package unnamed;

import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It reports when the fallback is used, and gives the local factory of ad loaders. */
public class AdLoaderClient {
    private final LoaderFactory localLoaderFactory = new LoaderFactory();

    public static void reportFallback(Context context, String format) {
        Logger.debug("Using the placeholder loader for " + format);
    }

    public static LoaderFactory getLocalLoaderFactory(AdLoaderClient client) {
        return client.localLoaderFactory;
    }

    /** Makes ad loaders in this process; without the SDK, each is a placeholder. */
    public static final class LoaderFactory {
        public Object create(Context context, RequestInfo requestInfo, String adUnitId, AdRequestParams request, int format) {
            return new PlaceholderAdLoader();
        }
    }
}
