package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for view data bindings.
 */

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }
}
