/*
 * Looks up every view of the in-house interstitial layout once, when the binding is constructed,
 * and keeps them in public final fields for the code that runs the ad. Each field comes from
 * findViewById on the given root, so an id absent from the inflated layout leaves its field null
 * instead of failing here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.sdk_interstitial: the in-house interstitial.
 */
public class InterstitialBinding extends BaseViewBinding {
    public final FrameLayout backgroundView;
    public final ImageView gradientBackground;
    public final LinearLayout semiScreenLayout;
    public final FrameLayout videoLayout;
    public final VideoView fullVideoView;
    public final ImageView iconImage;
    public final TextView titleView;
    public final TextView descriptionView;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final ImageView actionIcon;
    public final FrameLayout videoContainer;
    public final VideoView videoView;
    public final ImageView endImage;
    public final FrameLayout imageContainer;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView timerText;
    public final Button closeButton;

    public InterstitialBinding(Object bindingComponent, View root) {
        // The binding component and root go to BaseViewBinding. Every lookup below searches only
        // within this root.
        super(bindingComponent, root, 0);
        backgroundView = root.findViewById(R.id.backgroundView);
        gradientBackground = root.findViewById(R.id.gradientBackground);
        semiScreenLayout = root.findViewById(R.id.semiScreenLayout);
        videoLayout = root.findViewById(R.id.videoLayout);
        // fullVideoView and videoView are two distinct VideoView fields, each found by its own id;
        // they are not aliases of one view.
        fullVideoView = root.findViewById(R.id.fullVideoView);
        iconImage = root.findViewById(R.id.iconImage);
        titleView = root.findViewById(R.id.titleView);
        descriptionView = root.findViewById(R.id.descriptionView);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        actionIcon = root.findViewById(R.id.actionIcon);
        videoContainer = root.findViewById(R.id.videoContainer);
        videoView = root.findViewById(R.id.videoView);
        endImage = root.findViewById(R.id.endImage);
        imageContainer = root.findViewById(R.id.imageContainer);
        imageView = root.findViewById(R.id.imageView);
        // The progress bar, timer text and close button are only looked up. Nothing here sets
        // listeners, text or visibility, so the caller must do that.
        progressBar = root.findViewById(R.id.progressBar);
        timerText = root.findViewById(R.id.timerText);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
