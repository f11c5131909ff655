package unnamed;

import android.view.View;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_default_ads_container1: the placeholder shown while a native banner loads.
 */
public class DefaultBannerContainerBinding extends BaseViewBinding {

    /**
     * No views are looked up; this placeholder is only shown.
     */
    public DefaultBannerContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
