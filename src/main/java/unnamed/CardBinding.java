package unnamed;

import android.view.View;

/**
 * Base of the binding of the card layout, as the data-binding compiler writes it.
 */
public abstract class CardBinding extends BaseViewBinding {
    /**
     * localFieldCount is passed unchanged to BaseViewBinding.
     */
    public CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
