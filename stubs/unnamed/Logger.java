package unnamed;

import android.util.Log;

/** Stand-in for the loggers of Google Mobile Ads and of WorkManager, both copied into unnamed under this name in shapes that no served library has: only what the copied files use. It writes to the Android log. */
public final class Logger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    private static final Logger INSTANCE = new Logger();

    public static String tagFor(String name) {
        // Never shortens; WorkManager keeps only 20 name characters.
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
