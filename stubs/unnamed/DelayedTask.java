package unnamed;

import android.webkit.WebView;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It destroys the web view that a session had when the task was made. */
public final class DelayedTask implements Runnable {
    private final WebView webView;

    public DelayedTask(JsAdSession session) {
        webView = JsAdSession.getWebView(session);
    }

    @Override
    public void run() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
