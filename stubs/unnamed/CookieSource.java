package unnamed;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public class CookieSource {
    public static final CookieSource WEBVIEW_COOKIE = new CookieSource();
}
