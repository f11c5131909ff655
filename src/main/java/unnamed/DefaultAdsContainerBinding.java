package unnamed;

import android.view.View;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_default_ads_container: the placeholder shown while a native ad loads.
 */
public class DefaultAdsContainerBinding extends BaseViewBinding {

    /**
     * No views are looked up; the layout is only shown.
     */
    public DefaultAdsContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
