package unnamed;

import android.view.View;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_default_ads_container: the placeholder shown while a native ad loads.
 */
public class DefaultAdsContainerBinding extends BaseViewBinding {

    public DefaultAdsContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
