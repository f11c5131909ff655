package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public interface RemoteAdClient {
    Object createAdLoader(IObjectWrapper context, RequestInfo requestInfo, String adUnitId, AdRequestParams request, int version);
}
