package unnamed;

import android.os.Build;

import java.util.HashSet;

/** Information about the ExoPlayer library. */
public final class ExoLibrary {
    /**
     * The module name of the library.
     */
    public static final String LIBRARY_NAME;

    static {
        // Builds the user agent string; the result is not kept.
        String release = Build.VERSION.RELEASE;
        // String.valueOf makes a null release append as "null". 57 is the two fixed literals'
        // length (36 + 21), so the builder never has to grow.
        int length = String.valueOf(release).length();
        new StringBuilder(length + 57).append("ExoPlayerLib/2.13.2 (Linux; Android ").append(release)
                .append(") ExoPlayerLib/2.13.2").toString();
        new HashSet<>();
        LIBRARY_NAME = "goog.exo.core";
    }

    /**
     * Returns the module name of the library.
     */
    public static synchronized String getLibraryName() {
        return LIBRARY_NAME;
    }
}
