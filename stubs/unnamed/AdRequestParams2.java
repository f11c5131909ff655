package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What an ad request is built from: the context and the SDK's version data. */
public class AdRequestParams2 {
    private Context context;
    private AdConfig2 adConfig;

    public static AdConfig2 adConfigOf(AdRequestParams2 params) {
        return params.adConfig;
    }

    public static Context contextOf(AdRequestParams2 params) {
        return params.context;
    }

    public static WeakReference<Context> contextRefOf(AdRequestParams2 params) {
        return new WeakReference<>(params.context);
    }
}
