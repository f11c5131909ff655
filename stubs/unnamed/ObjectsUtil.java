package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. The search is ExoPlayer's. */
public final class ObjectsUtil {
    public static final int DEFAULT_VALUE = 0;

    public static int binarySearch(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }
}
