/*
 * Builds ad web views in two ways. createWebView blocks until a WebViewCreator yields the view and
 * reports any failure as WebViewInitException. createWebViewAsync returns a future whose loading
 * work runs on the shared thread pool.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import android.os.StrictMode;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzl;

import javax.annotation.ParametersAreNonnullByDefault;

/** Helps to create webview host for ad view. */
@ParametersAreNonnullByDefault
public final class WebViewFactory {

  /**
   * Creates adwebview with expected configuration.
   */
  public static final AdWebView createWebView(
      Context context,
      AdRequestParams adRequestParams,
      String userAgent,
      boolean shouldUseWidthMetaTag,
      boolean shouldUseDisplayMetaTag,
      AdConfig adConfig,
      AdSizeConfig size,
      ClientConfig clientConfig,
      AdEventListener adListener,
      zzl adLoader,
      zza admobAdListener,
      AdCallback admobAdCallback,
      AdWebViewClient adWebViewClient,
      AdWebChromeClient adWebViewChromeClient)
      throws WebViewInitException {
    // Runs on every call before the creator is built, so that setup is done before any view is
    // created.
    WebViewSetup.initialize(context);
    try {
      AsyncResult result =
          new WebViewCreator(
              context,
              adRequestParams,
              userAgent,
              shouldUseWidthMetaTag,
              shouldUseDisplayMetaTag,
              adConfig,
              size,
              clientConfig,
              /* neworkExtras= */ null,
              adLoader,
              admobAdListener,
              admobAdCallback,
              adWebViewClient,
              adWebViewChromeClient);
      // Saves the current policy so the finally block can put it back whatever result.get() does;
      // without the restore, relaxed disk rules would stay on this thread.
      StrictMode.ThreadPolicy oldPolicy =  StrictMode.getThreadPolicy();

      try {
        // Allow disk access while the web view is created.
        StrictMode.setThreadPolicy(
            new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
        return (AdWebView) result.get();
      } finally {
        StrictMode.setThreadPolicy(oldPolicy);
      }
    } catch (Throwable e) {
      // Catches Throwable, so errors, interruptions and exceptions from get() are all wrapped,
      // with the original kept as the cause.
      throw new WebViewInitException("Webview initialization failed.", e);
    }
  }

  public static final ListenableFuture<AdWebView> createWebViewAsync(Context context,
                                                                        SessionInfo clientConfig, String url, AdConfig adConfig,
                                                                        final zza webViewLoadCallback) {
    // Starting from an already completed null future makes transformAsync run WebViewUrlLoader on
    // ThreadPool.EXECUTOR rather than on the caller's thread.
    return FutureUtils
        .transformAsync(
            FutureUtils.immediateFuture(/* input= */ null),
            new WebViewUrlLoader(context, adConfig, clientConfig, webViewLoadCallback, url),
            ThreadPool.EXECUTOR);
  }

}
