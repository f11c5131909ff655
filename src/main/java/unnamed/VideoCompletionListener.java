/*
 * Reacts to the end of the native ad video by making the thumbnail visible and fading it in.
 * VideoCompletionFadeListener then hides the video view once the fade ends.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaneria.videoplayer.R;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NativeAdBinding binding;
    public final Context context;

    public VideoCompletionListener(NativeAdViewFactory owner, NativeAdBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        binding.videoThumbnail.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.videoThumbnail.startAnimation(fadeInAnimation);
        // VideoCompletionFadeListener reaches binding through its owner reference to this object.
        fadeInAnimation.setAnimationListener(new VideoCompletionFadeListener(this));
    }
}
