/*
 * Looks up the two ad containers and the two template views of the AdMob native layout once, when
 * the binding is built from its root. Listeners can then show or hide the containers and hand
 * loaded ads to the templates.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.ads_am_activity_native_ads_temp: the AdMob native and native-banner slots.
 */
public class AmNativeBinding extends BaseViewBinding {
    public final FrameLayout nativeContainer;
    public final FrameLayout bannerContainer;
    public final TemplateView nativeAdView;
    public final TemplateView bannerAdView;

    public AmNativeBinding(Object bindingComponent, View root) {
        // Zero local fields: this binding observes no variables.
        super(bindingComponent, root, 0);
        nativeContainer = root.findViewById(R.id.nativeContainer);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        nativeAdView = root.findViewById(R.id.nativeAdView);
        bannerAdView = root.findViewById(R.id.bannerAdView);
    }
}
