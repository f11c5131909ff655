package unnamed;

import com.quaneria.videoplayer.R;

/**
 * The animations of the in-house ads.
 */
public class AnimationIds {
    public static final int fade_in = R.anim.fade_in;
}
