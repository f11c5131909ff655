package unnamed;

import android.os.Build;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The range is the platform versions that the SDK supports. */
public final class SdkVersions {
    private static final int MINIMUM = Build.VERSION_CODES.KITKAT;
    private static final int MAXIMUM = Build.VERSION_CODES.CUR_DEVELOPMENT;

    public static boolean isAtLeastMinimum() {
        return Build.VERSION.SDK_INT >= MINIMUM;
    }

    public static boolean isAboveMaximum() {
        return Build.VERSION.SDK_INT > MAXIMUM;
    }
}
