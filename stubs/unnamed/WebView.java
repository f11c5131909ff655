package unnamed;

import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A web view whose client tells a listener when a page has loaded. */
public class WebView extends android.webkit.WebView {
    private final AdWebViewClient client = new AdWebViewClient();

    public WebView(Context context) {
        super(context);
        setWebViewClient(client);
    }

    @Override
    public AdWebViewClient getWebViewClient() {
        return client;
    }
}
