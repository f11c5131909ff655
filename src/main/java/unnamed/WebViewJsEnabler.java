/*
 * Session that turns on JavaScript for the given WebView only if it is off, then attaches the view
 * to the session.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewJsEnabler extends AdSession {

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewJsEnabler(WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        attachWebView(webView);
    }
}
