package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the binding of the card layout, as the data-binding compiler writes it. g and n are its
 * bindings' work and state; q, t and u are ViewDataBinding's mapBindings, requestRebind and
 * setRootTag under the names that CardViewBinding calls.
 */
public abstract class CardBinding extends BaseViewBinding {
    public CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void g();

    public abstract boolean n();

    public static Object[] q(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public final void t() {
        requestRebind();
    }

    public final void u(View root) {
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        g();
    }

    @Override
    public boolean hasPendingBindings() {
        return n();
    }

    @Override
    public void invalidateAll() {
        t();
    }
}
