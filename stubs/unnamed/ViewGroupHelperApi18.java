package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** Stand-in for a class of androidx.transition copied into unnamed (the served library keeps it package-private): only what the copied files use. It works on the group's overlay. */
public final class ViewGroupHelperApi18 implements ViewGroupHelperBase {
    private final ViewGroupOverlay overlay;

    public ViewGroupHelperApi18(ViewGroup group) {
        overlay = group.getOverlay();
    }

    @Override
    public void add(View view) {
        overlay.add(view);
    }

    @Override
    public void remove(View view) {
        overlay.remove(view);
    }
}
