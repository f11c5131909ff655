/*
 * Finds the click area and icon of the in-house native banner layout once, when the binding is
 * built, and holds them as final fields for the banner code to fill.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_native_banner_ad_view: the in-house native banner.
 */
public class NativeBannerAdBinding extends BaseViewBinding {
    public final FrameLayout clickArea;
    public final ImageView iconView;

    /**
     * Either field is null if root's layout has no view with that id.
     */
    public NativeBannerAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        clickArea = root.findViewById(R.id.clickArea);
        iconView = root.findViewById(R.id.iconView);
    }
}
