package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It tells its listener whether the main page loaded. */
public class AdWebViewClient extends WebViewClient {
    private ConnectionListener listener;

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        if (listener != null) {
            listener.onConnectionChanged(true);
        }
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
        if (listener != null && request.isForMainFrame()) {
            listener.onConnectionChanged(false);
        }
    }
}
