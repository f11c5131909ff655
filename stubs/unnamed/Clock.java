package unnamed;

import android.os.SystemClock;

/** Stand-in for the clocks of Google Mobile Ads and of an older ExoPlayer, both copied into unnamed under this name in shapes that no served library has: only what the copied files use. elapsedRealtime is the time since boot in milliseconds. */
public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
