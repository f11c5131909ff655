/*
 * Loads the interstitial ads from AdTracker when the loader is created and shows the first one in
 * a dialog. The listener hears onClose when the user closes the ad, or onDismissed when no ad can
 * be shown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkmodels.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class InterstitialAdLoader {
    public ArrayList<InterstitialAd> ads;
    public InterstitialListener listener;
    public int theme = R.style.interstitial_full_screen_theme;
    public String formName = "Interstitial_1";

    /**
     * The listener is set before loadAds runs, so showAd can report through it.
     */
    public InterstitialAdLoader(Context context, InterstitialListener listener) {
        this.listener = listener;
        loadAds(context);
    }

    public final void loadAds(Context context) {
        // If the tracker has no interstitials, ads stays null and showAd goes straight to
        // listener.onDismissed.
        if (AdTracker.getAdData(context).getInterstitialAds().size() != 0) {
            Log.e("Error", " Load Data -> ");
            ads = new ArrayList<>();
            ads.addAll(AdTracker.getAdData(context).getInterstitialAds());
            // When the master switch is "on" (in any case), shuffling changes which ad sits at
            // index 0 and is shown.
            if (AdTracker.getAdData(context).getInterstitialMaster().equalsIgnoreCase("on"))
                Collections.shuffle(ads);
            // An empty form name on the first ad falls back to "Interstitial_1".
            formName = ads.get(0).getFormName().equalsIgnoreCase("") ? "Interstitial_1" : ads.get(0).getFormName();
        }
    }

    public void showAd(final Context context) {
        // Any other form name leads to onDismissed, not a dialog.
        if (ads != null && ads.size() != 0 && formName.equals("Interstitial_1")) {
            try {
                final InterstitialDialog dialog = new InterstitialDialog(context, theme, ads.get(0));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setDismissOnClose(false);
                dialog.setCancelable(false);
                dialog.setListener(new InterstitialDialog.InterstitialListener() {
                    @Override
                    public void onClose() {
                        dialog.dismiss();
                        listener.onClose();
                    }

                    @Override
                    public void onDismissed() {
                        Log.e("Error", " Error -> " + ads.size());
                        // A dialog error closes the dialog only when AdTracker.dismissOnError is
                        // set. Otherwise the dialog stays open and the listener is not told.
                        if (AdTracker.dismissOnError) {
                            dialog.dismiss();
                            listener.onClose();
                        }
                    }
                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                listener.onDismissed();
            }
        } else {
            listener.onDismissed();
        }
    }
}
