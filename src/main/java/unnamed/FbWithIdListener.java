/*
 * Reacts to the outcome of one Facebook native ad load and fills a shared container view. On
 * success it renders the held NativeAd at 300 height into a newly inflated frame and makes that
 * frame the container's content. On error it logs the code and message, then either shows the
 * fallback ad when the stored AdMob big-native preference is empty, or inflates the AdMob template
 * hidden and starts an AdMob native load with the id field. A failed AdMob load goes to
 * AmWithIdFailListener, which gets this listener and the template binding. In both branches here
 * the container is cleared only right before its replacement is added.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * Facebook native listener of NativeAdHelper.showNativeAdWithId: shows the ad when it loads; on an
 * error tries AdMob with the given unit id, else shows the in-house ad.
 */
public class FbWithIdListener implements NativeAdListener {
    public final AppPrefrence prefrence;
    public final LayoutInflater layoutInflater;
    public final ViewGroup container;
    public final Context context;
    public final String id;
    /**
     * onAdLoaded renders this field, not the Ad passed to the callback, so it has to be the ad
     * this listener was attached to.
     */
    public final NativeAd nativeAd;

    public FbWithIdListener(AppPrefrence prefrence, LayoutInflater layoutInflater, ViewGroup container, Context context,
                            String id, NativeAd nativeAd) {
        this.prefrence = prefrence;
        this.layoutInflater = layoutInflater;
        this.container = container;
        this.context = context;
        this.id = id;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
        // The check reads the AM_NATIVE_BIG_HOME preference, but the load below uses the id field;
        // an empty preference skips AdMob entirely and goes straight to the fallback.
        if (prefrence.getAM_NATIVE_BIG_HOME().equals("")) {
            NativeAdHelper.showFallbackAd(context, container);
            return;
        }
        // Inflated unattached (false) with both sections hidden, so nothing is visible until AdMob
        // delivers; the same binding goes to the fail listener.
        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
        amNativeBinding.nativeContainer.setVisibility(View.GONE);
        amNativeBinding.bannerContainer.setVisibility(View.GONE);
        AdLoader adLoader = new AdLoader.Builder(context, id)
                .forNativeAd(loaded -> {
                    // On AdMob success the template replaces whatever the container held. Only the
                    // native section is revealed, so the banner section stays hidden. A default
                    // style is applied before the ad is bound.
                    container.removeAllViews();
                    container.addView(amNativeBinding.getRoot());
                    amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                    amNativeBinding.nativeAdView.setStyles(new NativeTemplateStyle.Builder().build());
                    amNativeBinding.nativeAdView.setNativeAd(loaded);
                }).withAdListener(new AmWithIdFailListener(this, amNativeBinding)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A fresh frame is inflated for each load. Clearing it first drops any child the layout
        // itself inflates with, so the rendered ad is its only content.
        FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_fb_container, container, false);
        fbContainerBinding.adContainer.removeAllViews();
        fbContainerBinding.adContainer.addView(NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300));
        // Clearing before adding leaves the ad frame as the container's single child, so repeated
        // loads do not stack views.
        container.removeAllViews();
        container.addView(fbContainerBinding.getRoot());
    }

    /**
     * Clicks, impressions and media downloads need no handling here.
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
