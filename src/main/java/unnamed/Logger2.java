package unnamed;

/**
 * Each method takes the CookieSource the message is logged for as its first argument.
 */
public interface Logger2 {
    void logInfo(CookieSource $this$info, String message);

    void logError(CookieSource $this$error, String message, Throwable throwable);

    void logWarning(CookieSource $this$warn, String message);

    void logDebug(CookieSource $this$debug, String message);
}
