/*
 * Looks up the views of the in-house native ad layout once, in the constructor, and keeps them as
 * final fields. Ad code can then fill the icon, title, rating, image or video without searching
 * the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_native_ad_view: the in-house native ad.
 */
public class NativeAdBinding extends BaseViewBinding {
    public final LinearLayout clickArea;
    public final ImageView iconView;
    public final TextView titleView;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final ImageView imageView;
    public final VideoView videoView;
    public final ImageView videoThumbnail;

    /**
     * findViewById returns null for any id absent from root's layout, so a field is null when the
     * layout lacks that view.
     */
    public NativeAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        clickArea = root.findViewById(R.id.clickArea);
        iconView = root.findViewById(R.id.iconView);
        titleView = root.findViewById(R.id.titleView);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        imageView = root.findViewById(R.id.imageView);
        videoView = root.findViewById(R.id.videoView);
        videoThumbnail = root.findViewById(R.id.videoThumbnail);
    }
}
