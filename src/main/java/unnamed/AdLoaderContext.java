/*
 * Bundles the context, signals, tracking, configuration, listener, event and settings objects that
 * an ad web view needs, so callers pass one holder instead of many arguments. createAdLoader turns
 * the request into request parameters and hands them, with the request's format and these stored
 * dependencies, to the static WebViewFactory.createWebView.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;

/**
 * Holds the dependencies needed to create an ad web view for a request.
 */
public final class AdLoaderContext {
  public final Context context;
  public final AdConfig signalsProvider;
  public final AdRequestTracker adRequestTracker;
  public final AdConfigProvider adConfigProvider;
  public final zza adListenerHolder;
  public final AdCallback adEventSink;
  public final AdSettings adSettings;

  public AdLoaderContext(WebViewFactory webViewFactory, Context context, AdConfig signalsProvider,
      AdRequestTracker adRequestTracker, AdConfigProvider adConfigProvider,
      zza adListenerHolder, AdCallback adEventSink, AdSettings adSettings) {
    this.context = context;
    this.signalsProvider = signalsProvider;
    this.adRequestTracker = adRequestTracker;
    this.adConfigProvider = adConfigProvider;
    this.adListenerHolder = adListenerHolder;
    this.adEventSink = adEventSink;
    this.adSettings = adSettings;
  }

  /**
   * Static accessor for the settings field; it returns whatever the constructor received,
   * including null.
   */
  public static AdSettings getAdSettings(AdLoaderContext loaderContext) {
    return loaderContext.adSettings;
  }

  public final AdWebView createAdLoader(AdRequest request,
      AdWebViewClient webViewClient, AdWebChromeClient webChromeClient) throws WebViewInitException {
    // The two false flags and the null argument are fixed for every call, and each call gets a
    // fresh AdLoaderCallback bound to this context.
    return WebViewFactory.createWebView(context, AdRequestParams.fromRequest(request),
        request.format, false, false, signalsProvider, adRequestTracker,
        adConfigProvider, null, new AdLoaderCallback(this),
        adListenerHolder, adEventSink, webViewClient, webChromeClient);
  }
}
