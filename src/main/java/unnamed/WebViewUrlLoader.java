/*
 * Asynchronous loader that creates a WebView from the stored context, ad config, session info and
 * callback handler. It loads the stored URL into that view and returns a StatusNotifier for the
 * view as the future result. The argument passed to load is ignored.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzs;

public final class WebViewUrlLoader implements AsyncLoader {
    public final Context context;
    public final AdConfig requestSpec;
    public final SessionInfo sessionInfo;
    public final zza callbackHandler;
    public final String url;

    public WebViewUrlLoader(Context context, AdConfig requestSpec, SessionInfo sessionInfo, zza callbackHandler, String url) {
        this.context = context;
        this.requestSpec = requestSpec;
        this.sessionInfo = sessionInfo;
        this.callbackHandler = callbackHandler;
        this.url = url;
    }

    @Override
    public final ListenableFuture load(Object unused) throws WebViewInitException {
        Context context = this.context;
        AdConfig requestSpec = this.requestSpec;
        SessionInfo sessionInfo = this.sessionInfo;
        zza callbackHandler = this.callbackHandler;
        String url = this.url;
        zzs.zzd();
        WebView webView = WebViewFactory.createWebView(context, AdRequestParams.createDefault(), "", false, false, requestSpec, null, sessionInfo, null, null, callbackHandler, AdCallback.createDefault(), null, null);
        StatusNotifier statusNotifier = StatusNotifier.of(webView);
        // The listener is attached before loadUrl so that events from this load reach the
        // notifier.
        webView.getWebViewClient().setListener(new ConnectionCallbackAdapter(statusNotifier));
        webView.loadUrl(url);
        return statusNotifier;
    }
}
