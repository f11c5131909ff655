package unnamed;

import android.view.ViewGroup;

import java.lang.reflect.Method;

/** Stand-in for a class of androidx.transition copied into unnamed (the served library keeps it package-private): only what the copied files use. Before suppressLayout was public it is reached by reflection, and not at all where it is missing. */
public final class ViewGroupSuppressor {
    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        try {
            Method method = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
            method.setAccessible(true);
            method.invoke(group, suppress);
        } catch (ReflectiveOperationException e) {
            // Layout is then not suppressed.
        }
    }
}
