package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Version-dependent helpers for view groups.
 */

public class ViewGroupHelper {

    /**
     * Static. The first NoSuchMethodError disables suppressLayoutCompat for all callers in the
     * process.
     */
    public static boolean suppressLayoutSupported = true;

    /**
     * @return a ViewGroupHelper given the sdk version.
     */
    public static ViewGroupHelperBase create(final ViewGroup parent) {
        // API 18 and newer get the API 18 helper; older versions use the legacy factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ViewGroupHelperApi18(parent);
        } else {
            return LegacyViewGroupHelper.create(parent);
        }
    }

    /**
     * Calls suppressLayout directly; if the method is missing, further attempts are skipped.
     *
     * @param viewGroup the view to suppress layout for
     * @param suppress true to suppress layout, false to permit it
     */
    @SuppressLint("NewApi")
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (!suppressLayoutSupported) {
            return;
        }
        try {
            viewGroup.suppressLayout(suppress);
        } catch (NoSuchMethodError e) {
            suppressLayoutSupported = false;
        }
    }

    /**
     * Sets the suppress layout flag using the appropriate method.
     *
     * @param viewGroup the view to suppress layout for
     * @param suppress true to suppress layout, false to permit it
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        // From Q, suppressLayout is public and is called directly. API 18–28 go through the
        // guarded call, and older versions delegate to ViewGroupSuppressor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            suppressLayoutCompat(viewGroup, suppress);
        } else {
            ViewGroupSuppressor.setSuppressLayout(viewGroup, suppress);
        }
    }
}
