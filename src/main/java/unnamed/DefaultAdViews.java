/*
 * Builds default ad views from the ad data held by AdTracker: one native ad view and one native
 * banner ad view. Each ad is taken from a copied list that is shuffled when the matching master
 * switch is "on". A view factory renders the chosen ad. An empty View stands in when no ads exist,
 * and the inflated container is returned if anything throws. closeOnFinish shows an exit prompt
 * and finishes the activity whichever way the prompt ends.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkmodels.NativeAd;
import com.sdk.ads.sdkmodels.NativeBannerAd;

import java.util.ArrayList;
import java.util.Collections;

public class DefaultAdViews {

    public View createNativeAdView(Context context) {
        // Inflated before the try so its root is available as the fallback view if building the ad
        // fails.
        DefaultAdsContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container, null, false);
        try {
            if (AdTracker.getAdData(context).getNativeAds().size() != 0) {

                // Shuffling this new list reorders only the copy; the first element after the
                // optional shuffle is the ad that is shown.
                ArrayList<NativeAd> select_listData = new ArrayList<>();

                select_listData.addAll(AdTracker.getAdData(context).getNativeAds());

                // The master value is compared ignoring case, so "ON" also enables shuffling.
                if (AdTracker.getAdData(context).getNativeMaster().equalsIgnoreCase("on")) {
                    Collections.shuffle(select_listData);
                }
                if (select_listData.get(0).getFormName().equals("Native 1") || select_listData.get(0).getFormName().equals("Native_1")) {
                    return new NativeAdViewFactory().createNativeAdView(context, select_listData.get(0));
                } else {
                    return new NativeAdViewFactory().createNativeAdView(context, select_listData.get(0));
                }
            } else {

                return new View(context);
            }
        } catch (Exception e) {

            return binding.getRoot();
        }
    }

    public View createNativeBannerAdView(Context context) {
        BaseViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container1, null, false);
        try {
            if (AdTracker.getAdData(context).getNativeBannerAds().size() != 0) {
                ArrayList<NativeBannerAd> select_listData = new ArrayList<>();

                select_listData.addAll(AdTracker.getAdData(context).getNativeBannerAds());

                if (AdTracker.getAdData(context).getNativeBannerMaster().equalsIgnoreCase("on")) {
                    Collections.shuffle(select_listData);
                }

                if (select_listData.get(0).getFormName().equals("Native_Banner_1") || select_listData.get(0).getFormName().equals("Native Banner 1")) {

                    return new  NativeAdViewFactory().createNativeBannerAdView(context, select_listData.get(0));
                } else {
                    return new NativeAdViewFactory().createNativeBannerAdView(context, select_listData.get(0));
                }

            } else {
                return new View(context);
            }
        } catch (Exception e) {

            return binding.getRoot();
        }
    }

    /**
     * The activity finishes when the prompt is dismissed or reports failure, or when creating or
     * showing the prompt throws.
     */
    public void closeOnFinish(Activity activity) {
        try {
            ExitPrompt backgroundModel = new ExitPrompt(activity, new ExitPromptListener() {
                @Override
                public void onDismissed() {
                    activity.finish();
                }

                @Override
                public void onFailed() {
                    activity.finish();
                }
            });

            backgroundModel.show(activity);

        } catch (Exception e) {
            activity.finish();
        }
    }
}
