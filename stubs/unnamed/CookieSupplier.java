package unnamed;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The task that supplies the web view's cookie manager. */
public final class CookieSupplier implements Callable<CookieManager> {
    private final CookieManager cookieManager;

    public CookieSupplier(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public CookieManager call() {
        return cookieManager;
    }
}
