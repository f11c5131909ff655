package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzl;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It makes an ad web view on the main thread, with the user agent and clients that it is given. */
public final class WebViewCreator extends AsyncResult {
    public WebViewCreator(Context context, AdRequestParams adRequestParams, String userAgent, boolean shouldUseWidthMetaTag,
            boolean shouldUseDisplayMetaTag, AdConfig adConfig, AdSizeConfig size, ClientConfig clientConfig, Object networkExtras,
            zzl adLoader, zza admobAdListener, AdCallback admobAdCallback, AdWebViewClient adWebViewClient, AdWebChromeClient adWebViewChromeClient) {
        super(() -> {
            AdWebView webView = new AdWebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            if (!TextUtils.isEmpty(userAgent)) {
                webView.getSettings().setUserAgentString(userAgent);
            }
            if (adWebViewClient != null) {
                webView.setWebViewClient(adWebViewClient);
            }
            if (adWebViewChromeClient != null) {
                webView.setWebChromeClient(adWebViewChromeClient);
            }
            return webView;
        });
    }
}
