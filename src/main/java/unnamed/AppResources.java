package unnamed;

import com.quaneria.videoplayer.R;

/**
 * The theme of the full-screen ad dialogs.
 */
public class AppResources {
    public static final int interstitial_full_screen_theme = R.style.interstitial_full_screen_theme;
}
