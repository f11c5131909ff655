/*
 * Logging contract at four levels, each taking a CookieSource with the message; the error level
 * also takes a Throwable.
 */
package unnamed;

public interface Logger2 {
    void logInfo(CookieSource source, String message);

    void logError(CookieSource source, String message, Throwable throwable);

    void logWarning(CookieSource source, String message);

    void logDebug(CookieSource source, String message);
}
