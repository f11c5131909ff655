package unnamed;

/** {@link Runnable} that loads a URL through {@link Loader}. */

public final class UrlLoadTask implements Runnable {
  public final UrlHolder owner;
  public final String url;

  /**
   * Only the holder is stored here.
   */
  public UrlLoadTask(UrlHolder webView, String url) {
    this.owner = webView;
    this.url = url;
  }

  @Override
  public final void run() {
    // owner.webView is read when run() executes, not when the task is built.
    Loader.loadUrl(owner.webView, url);
  }
}
