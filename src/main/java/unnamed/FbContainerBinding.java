package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.ads_fb_container: the frame a rendered Facebook ad goes in.
 */
public class FbContainerBinding extends BaseViewBinding {
    /**
     * Left null if the inflated layout has no view with id adContainer.
     */
    public final FrameLayout adContainer;

    public FbContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
