/*
 * Holds a single view ID resource constant, assigned in a static block.
 */
package unnamed;

import androidx.annotation.IdRes;

public final class ViewTreeIds {
    @IdRes
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131362802;
    }
}
