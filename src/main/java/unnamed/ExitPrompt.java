/*
 * Picks one in-house back-press ad from the stored ad config and shows it as a full-screen dialog.
 * The listener hears onDismissed when the close button or a back press ends the dialog. It hears
 * onFailed at once when the config lists no back-press ads; then no dialog is built. The activity
 * given to the constructor is not kept; show uses its own argument.
 */
package unnamed;

import android.app.Activity;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.BackPressAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exit ad: an in-house back-press ad (BackPressDialog) from the ad config. The listener hears
 * onDismissed when the ad closes, or onFailed when the config has none.
 */
public class ExitPrompt {
    private final ExitPromptListener listener;

    public ExitPrompt(Activity activity, ExitPromptListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdsNew adData = AdTracker.getAdData(activity);
        // Copied into a new list, so shuffling does not reorder the config's own list.
        List<BackPressAd> ads = new ArrayList<>(adData.getBackPressAds());
        if (ads.isEmpty()) {
            listener.onFailed();
            return;
        }
        // If the master switch is "on" (any case), a random ad is shown; otherwise the first
        // listed ad always is.
        if ("on".equalsIgnoreCase(adData.getBackPressMaster())) {
            Collections.shuffle(ads);
        }
        BackPressDialog dialog = new BackPressDialog(activity, R.style.interstitial_full_screen_theme, ads.get(0));
        dialog.setListener(new BackPressDialog.DialogListener() {
            @Override
            public void onClose() {
                // Both close paths dismiss the dialog before notifying, so the listener runs with
                // the dialog already gone.
                dialog.dismiss();
                listener.onDismissed();
            }

            @Override
            public void onBackPressed() {
                dialog.dismiss();
                listener.onDismissed();
            }
        });
        dialog.show();
    }
}
