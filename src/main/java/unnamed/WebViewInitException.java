package unnamed;

/** WebViewInitException is thrown when WebView failed to initialize. */
public final class WebViewInitException extends Exception {

  public WebViewInitException(String msg, Throwable t) {
    // The msg argument is ignored. The message is always the fixed text.
    super("Webview initialization failed.", t);
  }
}
