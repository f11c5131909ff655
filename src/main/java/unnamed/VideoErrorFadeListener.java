/*
 * Ends the fade that VideoErrorListener starts. When the thumbnail's fade-in finishes, it hides
 * the owner's video view and keeps the thumbnail visible; other callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class VideoErrorFadeListener implements Animation.AnimationListener {
    public final VideoErrorListener owner;

    public VideoErrorFadeListener(VideoErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.binding.videoView.setVisibility(View.GONE);
        owner.binding.videoThumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
