/*
 * Handles a native ad video playback error by logging it and showing and fading in the thumbnail.
 * VideoErrorFadeListener hides the video view when the fade ends.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaneria.videoplayer.R;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final NativeAdBinding binding;
    public final Context context;

    public VideoErrorListener(NativeAdViewFactory owner, NativeAdBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("Error", "Video Error");
        binding.videoThumbnail.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.videoThumbnail.startAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new VideoErrorFadeListener(this));
        // Returning false marks the error as unhandled, so MediaPlayer also calls the completion
        // listener, which starts the same thumbnail fade again.
        return false;
    }
}
