package unnamed;

import com.google.android.gms.ads.OnAdInspectorClosedListener;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It keeps the listener that the app gave for the inspector's closing. */
public final class AdInspectorHolder {
    private static final AdInspectorHolder INSTANCE = new AdInspectorHolder();
    private OnAdInspectorClosedListener closedListener;

    public static AdInspectorHolder getInstance() {
        return INSTANCE;
    }

    public static OnAdInspectorClosedListener getClosedListener(AdInspectorHolder holder) {
        return holder.closedListener;
    }
}
