/*
 * Receives the result of a Facebook native-banner load and puts the winning ad into the container.
 * On success it renders the banner at the 120-dp template height inside the Facebook container
 * layout, replaces what the container held, and hides bannerContainer. On error it tries the AdMob
 * big native unit, shown in the banner template, only when the priority is "FB" and that unit id
 * is set. Otherwise, or if that AdMob load also fails, NativeAdHelper shows the in-house banner.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * Facebook native-banner listener: shows the banner when it loads; on an error tries the AdMob
 * native unit when Facebook came first, else shows the in-house banner.
 */
public class FbBannerListener implements NativeAdListener {
    /**
     * Supplies the priority and the AdMob unit id that onError reads.
     */
    public final AppPrefrence prefrence;
    public final Context context;
    public final ViewGroup container;
    public final ViewGroup bannerContainer;
    public final LayoutInflater layoutInflater;
    /**
     * The ad this listener loads for; onAdLoaded renders it.
     */
    public final NativeBannerAd nativeAd;

    public FbBannerListener(AppPrefrence prefrence, Context context, ViewGroup container, ViewGroup bannerContainer,
                            LayoutInflater layoutInflater, NativeBannerAd nativeAd) {
        this.prefrence = prefrence;
        this.context = context;
        this.container = container;
        this.bannerContainer = bannerContainer;
        this.layoutInflater = layoutInflater;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBNativeBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
        // Either check sends the slot straight to the in-house banner: the priority is not "FB"
        // (case ignored), or no AdMob unit id is set. For example, priority "AM" with an id set
        // still falls back here.
        if (!prefrence.getAM_FB_Priority().equalsIgnoreCase("FB") || prefrence.getAM_NATIVE_BIG_HOME().equals("")) {
            NativeAdHelper.showFallbackBannerAd(context, container, bannerContainer);
            return;
        }
        // Inflated without attaching and added to the container only when an ad arrives, so a
        // failed load leaves the container as it was until the fallback runs.
        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
        // Both slots start hidden; on success only the banner slot is shown.
        amNativeBinding.nativeContainer.setVisibility(View.GONE);
        amNativeBinding.bannerContainer.setVisibility(View.GONE);
        // Requests the big native unit but renders it into the banner template view.
        AdLoader adLoader = new AdLoader.Builder(context, prefrence.getAM_NATIVE_BIG_HOME())
                .forNativeAd(loaded -> {
                    // Clears the placeholder or an earlier ad before adding the AdMob layout.
                    container.removeAllViews();
                    container.addView(amNativeBinding.getRoot());
                    // bannerContainer is hidden once a real ad is in place.
                    bannerContainer.setVisibility(View.GONE);
                    amNativeBinding.bannerContainer.setVisibility(View.VISIBLE);
                    // The template gets a default style before it receives the ad.
                    amNativeBinding.bannerAdView.setStyles(new NativeTemplateStyle.Builder().build());
                    amNativeBinding.bannerAdView.setNativeAd(loaded);
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hides the AdMob slot, then the in-house banner takes over.
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        NativeAdHelper.showFallbackBannerAd(context, container, bannerContainer);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_fb_container, container, false);
        fbContainerBinding.adContainer.removeAllViews();
        // Builds the banner view from the loaded nativeAd using the fixed 120-dp height template.
        fbContainerBinding.adContainer.addView(NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120));
        // Replaces whatever the container held with the Facebook layout.
        container.removeAllViews();
        container.addView(fbContainerBinding.getRoot());
        bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Clicks, impressions and media downloads need no action here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
