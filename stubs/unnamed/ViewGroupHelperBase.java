package unnamed;

import android.view.View;

/** Stand-in for a class of androidx.transition copied into unnamed (the served library keeps it package-private): only what the copied files use. Adds views over a view group and takes them off again. */
public interface ViewGroupHelperBase {
    void add(View view);

    void remove(View view);
}
