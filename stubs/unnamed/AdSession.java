package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/** Stand-in for a class of the Open Measurement SDK bundled in Google Mobile Ads, copied into unnamed (no registry serves it): only what the copied files use. A session holds its web view weakly and keeps the last signals that it sent. */
public abstract class AdSession {
    private WeakReference<WebView> webView = new WeakReference<>(null);
    public JSONObject lastDispatched;

    public final void attachWebView(WebView view) {
        webView = new WeakReference<>(view);
    }

    public void initialize() {
    }

    public void destroy() {
        webView.clear();
    }

    public void processRequest(AdRequest adRequest, AdSignals adSignals) {
    }

    public final void dispatch(AdRequest adRequest, AdSignals adSignals, JSONObject signals) {
        lastDispatched = signals;
    }
}
