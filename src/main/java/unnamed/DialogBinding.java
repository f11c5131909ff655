/*
 * Looks up the views of the back-press ad layout once, when the binding is built from its root.
 * These are the container, icon, title, keyword line, banner image and close button, so the dialog
 * can fill and wire them without further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_back_interstitial: the in-house back-press ad.
 */
public class DialogBinding extends BaseViewBinding {
    public final LinearLayout adContainer;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView keywordsText;
    public final ImageView bannerImage;
    public final Button closeButton;

    public DialogBinding(Object bindingComponent, View root) {
        // Zero local fields: no variables are observed.
        super(bindingComponent, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        iconImage = root.findViewById(R.id.iconImage);
        titleText = root.findViewById(R.id.titleText);
        keywordsText = root.findViewById(R.id.keywordsText);
        bannerImage = root.findViewById(R.id.bannerImage);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
