package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It readies the web view machinery once, before the first ad web view: cookies are accepted. */
public final class WebViewSetup {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (RuntimeException e) {
            Logger.logError("No web view on this device", e);
        }
    }
}
