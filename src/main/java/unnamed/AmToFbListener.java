/*
 * AdMob failure listener for the AdMob-first paths of NativeAdHelper. When the AdMob native load
 * fails, it tries the stored Facebook big native unit. It hands itself to FbFailListener so that
 * listener can read the context, inflater and container held here. If no Facebook id is stored,
 * the default ad fills the container instead.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sdk.ads.sdkData.AppPrefrence;

public final class AmToFbListener extends AdListener {
    public final AmNativeBinding binding;
    public final AppPrefrence prefrence;
    public final Context context;
    public final ViewGroup container;
    public final LayoutInflater layoutInflater;

    public AmToFbListener(AmNativeBinding binding, AppPrefrence prefrence, Context context, ViewGroup container, LayoutInflater layoutInflater) {
        this.binding = binding;
        this.prefrence = prefrence;
        this.context = context;
        this.container = container;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AMNative", "Error-" + loadAdError.getMessage());
        this.binding.nativeContainer.setVisibility(View.GONE);
        // An empty stored Facebook id skips the second network and goes straight to the default
        // ad.
        if (!this.prefrence.getFB_NATIVE_BIG_HOME().equals("")) {
            NativeAd nativeAd = new NativeAd(this.context, this.prefrence.getFB_NATIVE_BIG_HOME());
            // The Facebook ad object is passed in as well, because FbFailListener's onAdLoaded
            // renders that same instance rather than its Ad argument.
            NativeAdListener nativeAdListener = new FbFailListener(this, nativeAd);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            NativeAdHelper.showFallbackAd(this.context, this.container);
        }
    }
}
