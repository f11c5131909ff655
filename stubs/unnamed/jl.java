package unnamed;

import android.util.Log;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. The logger: f makes a tag, c gives the logger, a logs a debug line. */
public final class jl {
    private static final jl INSTANCE = new jl();

    public static String f(String name) {
        return Logger.tagFor(name);
    }

    public static jl c() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
