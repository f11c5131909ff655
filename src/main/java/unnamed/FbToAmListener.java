/*
 * Listens to a Facebook native load on the Facebook-first path of NativeAdHelper.showNativeAd. On
 * success it renders the ad at the 300 height template into a wrapper and swaps that into the
 * container. On error it falls back to AdMob with the stored big native id, and if that also
 * fails, AmFailListener shows the default ad. Its fields carry the context, inflater and container
 * that the nested AdMob callback and AmFailListener read through this object.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.quaneria.videoplayer.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.sdk.ads.sdkData.AppPrefrence;

public final class FbToAmListener implements NativeAdListener {
    public final AppPrefrence prefrence;
    public final LayoutInflater layoutInflater;
    public final ViewGroup container;
    public final Context context;
    /**
     * The same Facebook ad object whose load this listener watches; onAdLoaded renders it rather
     * than the Ad argument.
     */
    public final NativeAd nativeAd;

    public FbToAmListener(AppPrefrence prefrence, LayoutInflater layoutInflater, ViewGroup container, Context context, NativeAd nativeAd) {
        this.prefrence = prefrence;
        this.layoutInflater = layoutInflater;
        this.container = container;
        this.context = context;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
        // With no AdMob id stored, the chain ends at the default ad instead of making a second
        // request.
        if (!this.prefrence.getAM_NATIVE_BIG_HOME().equals("")) {
            // The AdMob template is inflated unattached and only added to the container once an ad
            // arrives, so a failed load never shows an empty template.
            AmNativeBinding amNativeBinding = DataBindingUtil.inflate(this.layoutInflater, R.layout.ads_am_activity_native_ads_temp, this.container, false);
            // Both template areas start hidden; only the native area is made visible, and only in
            // onNativeAdLoaded.
            amNativeBinding.nativeContainer.setVisibility(View.GONE);
            amNativeBinding.bannerContainer.setVisibility(View.GONE);
            // AmFailListener receives this object and the binding, so on failure it can hide the
            // native area and reach the container and context kept here.
            AdLoader adLoader = new AdLoader.Builder(this.context, this.prefrence.getAM_NATIVE_BIG_HOME())
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            // The template replaces whatever the container held, such as an
                            // earlier placeholder, only after the ad has loaded.
                            container.removeAllViews();
                            container.addView(amNativeBinding.getRoot());
                            amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                            amNativeBinding.nativeAdView.setStyles(styles);
                            amNativeBinding.nativeAdView.setNativeAd(nativeAd);
                        }
                    }).withAdListener(new AmFailListener(this, amNativeBinding))
                    .build();
            // A plain request with no extra options; the result arrives later through the
            // callbacks above.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } else {
            NativeAdHelper.showFallbackAd(this.context, this.container);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(this.layoutInflater, R.layout.ads_fb_container, this.container, false);
            View adView = NativeAdView.render(this.context, this.nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            fbContainerBinding.adContainer.removeAllViews();
            fbContainerBinding.adContainer.addView(adView);
            // Cleared before adding, so a success replaces the current content instead of stacking
            // with it.
            this.container.removeAllViews();
            this.container.addView(fbContainerBinding.getRoot());
        } catch (Exception e) {
            // Rendering errors are only printed, leaving the container unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
