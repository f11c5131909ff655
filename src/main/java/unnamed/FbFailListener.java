/*
 * Last step of the AdMob-then-Facebook chain. It listens to the Facebook native load started by
 * AmToFbListener. On success it renders the ad into the owner's container; on error it puts the
 * default ad there. It holds no views of its own and reads the context, inflater and container
 * through the owner.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.quaneria.videoplayer.R;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FbFailListener implements NativeAdListener {
    public final AmToFbListener owner;
    public final NativeAd nativeAd;

    public FbFailListener(AmToFbListener owner, NativeAd nativeAd) {
        this.owner=owner;
        this.nativeAd=nativeAd;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
        NativeAdHelper.showFallbackAd(owner.context, owner.container);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // The wrapper is inflated with attachToParent false, so nothing appears until its root
            // is added to the container below.
            FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(owner.layoutInflater, R.layout.ads_fb_container, owner.container, false);
            // The captured nativeAd is rendered into the 300 height template, not the Ad argument
            // passed to this callback.
            View adView = NativeAdView.render(owner.context, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            fbContainerBinding.adContainer.removeAllViews();
            fbContainerBinding.adContainer.addView(adView);
            // Clearing first makes the ad replace whatever the container held instead of stacking
            // under it.
            owner.container.removeAllViews();
            owner.container.addView(fbContainerBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
