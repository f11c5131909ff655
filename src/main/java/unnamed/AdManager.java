package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' entry to the ads: set-up and preload, the native-banner slot, and leaving a screen
 * through an interstitial.
 */
public class AdManager {
    /** "StrOpen" while an interstitial is being shown, else "StrClosed". */
    public static String adState = "StrClosed";
    /** 1 once the Facebook dialog ad has loaded and is the one to show. */
    public static int nativeDialogMode;
    public static List<String> testDeviceIds = new ArrayList<>();
    public static String facebookTestDeviceId = "";

    /** Sets up the ad networks and preloads the interstitial that leaving the screen shows. */
    public static void loadInterstitialAd(Activity activity) {
        InterstitialManager.initAds(activity, activity.getClass().getSimpleName());
    }

    /** Fills the screen's native-banner slot (R.id.nativeBannerContainer beside R.id.adsCard), if it has one. */
    public static void loadBannerAds(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.nativeBannerContainer);
        ViewGroup adsCard = activity.findViewById(R.id.adsCard);
        if (container != null && adsCard != null) {
            NativeAdHelper.showNativeBannerAd(activity, container, adsCard);
        }
    }

    /**
     * Leaves the screen: shows an interstitial when ads are on and finishes the activity when it
     * closes (or when none could be shown); with ads off it finishes at once.
     */
    public static void handleBackPressed(Activity activity) {
        if (!new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            activity.finish();
            return;
        }
        InterstitialManager.showInterstitial(activity, activity.getClass().getSimpleName(), activity::finish);
    }
}
