package unnamed;

import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The web view that shows an ad. */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
