package unnamed;

import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It turns a request into the parameters that the SDK's manager takes. */
public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public AdRequestParams convert(Context context, AdRequestData request) {
        return new AdRequestParams();
    }
}
