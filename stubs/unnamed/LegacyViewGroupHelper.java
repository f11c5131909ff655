package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a class of androidx.transition copied into unnamed (the served library keeps it package-private): only what the copied files use. Before the overlay existed, the views are added to the group itself. */
public final class LegacyViewGroupHelper implements ViewGroupHelperBase {
    private final ViewGroup group;

    private LegacyViewGroupHelper(ViewGroup group) {
        this.group = group;
    }

    public static ViewGroupHelperBase create(ViewGroup group) {
        return new LegacyViewGroupHelper(group);
    }

    @Override
    public void add(View view) {
        group.addView(view);
    }

    @Override
    public void remove(View view) {
        group.removeView(view);
    }
}
