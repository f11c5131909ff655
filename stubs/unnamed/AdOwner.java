package unnamed;

import android.app.Activity;
import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It logs which ad piece could not be made, and gives the helper that makes overlays. */
public class AdOwner {
    private final OverlayHelper helper = new OverlayHelper();

    public static void logError(Context context, String piece) {
        Logger.debug("Using the fallback for " + piece);
    }

    public static OverlayHelper getHelper(AdOwner owner) {
        return owner.helper;
    }

    /** Makes the overlay of an ad over an activity; there is no overlay to show here. */
    public static final class OverlayHelper {
        public Object createOverlay(Activity activity) {
            return null;
        }
    }
}
