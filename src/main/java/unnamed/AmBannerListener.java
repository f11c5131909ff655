/*
 * Passes the ad slot on to the next ad source when an AdMob native-banner load fails. On failure
 * it hides the banner slot of the AdMob binding. If a Facebook native-banner unit id is set, it
 * builds a NativeBannerAd and loads it with an FbBannerListener that gets the same preference,
 * context, containers and inflater. If no id is set, it goes straight to the in-house banner
 * through NativeAdHelper. The two containers are only passed along here; whichever fallback runs
 * changes them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * AdMob native-banner failure with AdMob first: tries the Facebook native-banner unit, else shows
 * the in-house banner.
 */
public class AmBannerListener extends AdListener {
    /**
     * The AdMob layout binding. Only its banner slot is used here, and it is hidden once loading
     * fails.
     */
    public final AmNativeBinding binding;
    public final AppPrefrence prefrence;
    public final Context context;
    public final ViewGroup container;
    public final ViewGroup bannerContainer;
    public final LayoutInflater layoutInflater;

    public AmBannerListener(AmNativeBinding binding, AppPrefrence prefrence, Context context, ViewGroup container,
                            ViewGroup bannerContainer, LayoutInflater layoutInflater) {
        this.binding = binding;
        this.prefrence = prefrence;
        this.context = context;
        this.container = container;
        this.bannerContainer = bannerContainer;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AMNativeBanner", "Error-" + loadAdError.getMessage());
        binding.bannerContainer.setVisibility(View.GONE);
        // With an empty Facebook unit id the Facebook step is skipped.
        if (!prefrence.getFB_Native_Banner_HOME().equals("")) {
            NativeBannerAd nativeAd = new NativeBannerAd(context, prefrence.getFB_Native_Banner_HOME());
            // The AdMob binding is not passed on. The Facebook listener builds its own AdMob
            // layout if it needs one.
            NativeAdListener listener = new FbBannerListener(prefrence, context, container, bannerContainer, layoutInflater, nativeAd);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            NativeAdHelper.showFallbackBannerAd(context, container, bannerContainer);
        }
    }
}
