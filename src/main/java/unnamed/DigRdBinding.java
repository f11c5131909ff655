package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.dig_rd, the server-driven download dialog: it holds the logo view.
 */
public class DigRdBinding extends BaseViewBinding {
    public final ImageView logoImage;

    /**
     * Only the logo view is looked up; it is null without logoImage.
     */
    public DigRdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        logoImage = root.findViewById(R.id.logoImage);
    }
}
