/*
 * Fills a caller's container with a native ad, choosing the network from stored preferences. Ads
 * must be switched on, the priority picks AdMob or Facebook first, and an empty unit id skips that
 * network. Each entry point starts one asynchronous load and returns. The listeners it attaches,
 * inline or in the listener classes, either swap the loaded ad into the container or hand over to
 * the other network or the default ad views. Most visible changes happen in those callbacks, so
 * the container can change well after the call returns.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.quaneria.videoplayer.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sdk.ads.sdkData.AppPrefrence;

public class NativeAdHelper {
    /**
     * Big native ad entry point. The decision runs from the on switch to the AM or FB priority,
     * then to whichever of the two stored big native ids is non-empty, ending at the default ad
     * when none applies. For example, priority AM with an empty AdMob id and a Facebook id set
     * loads Facebook directly. A Facebook error there then goes straight to the default ad, since
     * AdMob was already ruled out.
     */
    public static void showNativeAd(Context context, ViewGroup container) {
        // A new preference object and inflater are built on each call and captured by every
        // callback below.
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        try {
            // The placeholder layout goes in first, so the container is not empty while a load is
            // pending; when ads are off, it is what stays.
            DefaultAdsContainerBinding defaultAdsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sdk_default_ads_container, container, false);
            container.removeAllViews();
            container.addView(defaultAdsBinding.getRoot());
            // The switch and the priority are compared ignoring case, so values such as On or am
            // match; any other priority reaches the last else.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                    // AM first: the AdMob big native unit is tried, and Facebook comes second
                    // inside AmToFbListener.
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // The AdMob template is inflated unattached and hidden, and only
                        // onNativeAdLoaded puts it into the container, so a failed load never
                        // shows an empty template.
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        // The loader uses the stored AdMob id; its failure listener AmToFbListener
                        // moves on to the Facebook big native unit, then to the default ad.
                        AdLoader adLoader = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME())
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        // Clearing the placeholder before adding the template
                                        // keeps a single ad view in the container.
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.nativeAdView.setStyles(styles);
                                        amNativeBinding.nativeAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AmToFbListener(amNativeBinding, appPrefrence, context, container, layoutInflater))
                                .build();
                        // A plain request; success and failure are reported later through the
                        // listeners attached above.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        // This Facebook ad object is captured by the listener below, which renders
                        // this same instance on success.
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                        // FbFailListener needs an AmToFbListener owner, which this path does not
                        // have, so the same logic is written inline; errors end at the default ad.
                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                showFallbackAd(context, container);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                try {
                                    FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_fb_container, container, false);
                                    // The captured nativeAd is rendered into the 300 height
                                    // template, not the Ad argument.
                                    View adView = NativeAdView.render(context, nativeAd,NativeAdView.Type.HEIGHT_300);
                                    Log.e("Native Ad", "Loaded");
                                    fbContainerBinding.adContainer.removeAllViews();
                                    fbContainerBinding.adContainer.addView(adView);
                                    // The swap happens only after the view is fully built, so an
                                    // exception above leaves the placeholder in place.
                                    container.removeAllViews();
                                    container.addView(fbContainerBinding.getRoot());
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
                        };
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else {
                        // With neither id stored, the default ad replaces the placeholder.
                        showDefaultAd(context, container);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    // Facebook first: FbToAmListener renders on success, and on error it tries
                    // AdMob, whose failure ends at the default ad through AmFailListener.
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                        NativeAdListener adListener = new FbToAmListener(appPrefrence, layoutInflater, container, context, nativeAd);
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build());
                    } else if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // Facebook has no id, so AdMob is the only network tried, and an AdMob
                        // failure goes straight to the default ad.
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        AdLoader adLoader = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME())
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.nativeAdView.setStyles(styles);
                                        amNativeBinding.nativeAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                                        // No further network is tried here, because Facebook was
                                        // already ruled out by its empty id.
                                        showFallbackAd(context, container);
                                    }
                                })
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else {
                        showDefaultAd(context, container);
                    }
                } else {
                    // A priority other than AM or FB shows the default ad without any request.
                    showDefaultAd(context, container);
                }

            }
        } catch (Exception e) {
            // Exceptions while inflating or starting a load are printed and swallowed. Errors
            // inside later callbacks are not caught here, because those run after this method
            // returns.
            e.printStackTrace();
        }
    }

    /**
     * Same decision tree as showNativeAd, but the AdMob loaders request the caller's id while the
     * checks still test the stored AdMob id. With priority AM and a non-empty stored AdMob id, the
     * request goes to id. The Facebook requests still use the stored Facebook big native id, and
     * on the Facebook-first path FbWithIdListener is given id as well.
     */
    public static void showNativeAdWithId(Context context, ViewGroup container, String id) {
        Log.e("nativeID", "id1: " + id);
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        try {
            // The placeholder goes in first here too, and it stays when ads are off.
            DefaultAdsContainerBinding defaultAdsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sdk_default_ads_container, container, false);
            container.removeAllViews();
            container.addView(defaultAdsBinding.getRoot());
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        // AmToFbListener is shared with showNativeAd, so a failure here falls back
                        // to the stored Facebook id, not to anything derived from id.
                        AdLoader adLoader = new AdLoader.Builder(context, id)
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.nativeAdView.setStyles(styles);
                                        amNativeBinding.nativeAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AmToFbListener(amNativeBinding, appPrefrence, context, container, layoutInflater))
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        // The Facebook path does not use id; it loads the stored Facebook big
                        // native unit.
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("FBNative", "Error=" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                // A Facebook failure here goes straight to the default ad, since
                                // AdMob was already ruled out.
                                showFallbackAd(context, container);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                try {
                                    FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_fb_container, container, false);
                                    View adView = NativeAdView.render(context, nativeAd,NativeAdView.Type.HEIGHT_300);
                                    Log.e("Native Ad", "Loaded");
                                    fbContainerBinding.adContainer.removeAllViews();
                                    fbContainerBinding.adContainer.addView(adView);
                                    container.removeAllViews();
                                    container.addView(fbContainerBinding.getRoot());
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
                        };
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else {
                        showDefaultAd(context, container);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    if (!appPrefrence.getFB_NATIVE_BIG_HOME().equals("")) {
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, appPrefrence.getFB_NATIVE_BIG_HOME());
                        // FbWithIdListener is given id together with the Facebook ad object it
                        // watches.
                        NativeAdListener adListener = new FbWithIdListener(appPrefrence, layoutInflater, container, context, id, nativeAd);
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build());
                    } else if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        // The check is on the stored AdMob id, but the request uses id; a failure
                        // goes to the default ad.
                        AdLoader adLoader = new AdLoader.Builder(context, id)
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        amNativeBinding.nativeContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.nativeAdView.setStyles(styles);
                                        amNativeBinding.nativeAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                                        showFallbackAd(context, container);
                                    }
                                })
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else {
                        showDefaultAd(context, container);
                    }
                } else {
                    showDefaultAd(context, container);
                }

            }
        } catch (Exception e) {
            // Only exceptions thrown before the asynchronous callbacks are caught here.
            e.printStackTrace();
        }
    }

    /**
     * Banner-sized variant with a second view, bannerContainer. The inline success paths and the
     * default banner hide it once container is filled. No placeholder is inserted first, so
     * container keeps its existing content until a callback replaces it. The AdMob side still
     * requests the big native id but fills the template's banner area, while Facebook uses the
     * separate native banner id.
     */
    public static void showNativeBannerAd(Context context, ViewGroup container, ViewGroup bannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        try {
            // When ads are off nothing happens at all, unlike showNativeAd, which has already
            // shown the placeholder.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                    if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        // The loader requests the big native id but binds into the template's
                        // banner area; a failure goes to AmBannerListener with both containers.
                        AdLoader adLoader = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME())
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        // bannerContainer is hidden only once the ad is in place,
                                        // so it remains as it was while the load is pending.
                                        bannerContainer.setVisibility(View.GONE);
                                        amNativeBinding.bannerContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.bannerAdView.setStyles(styles);
                                        amNativeBinding.bannerAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AmBannerListener(amNativeBinding, appPrefrence, context, container, bannerContainer, layoutInflater))
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else if (!appPrefrence.getFB_Native_Banner_HOME().equals("")) {
                        // NativeBannerAd with the separate Facebook banner id, rendered below at
                        // the 120 height template.
                        NativeBannerAd nativeAd = new NativeBannerAd(context, appPrefrence.getFB_Native_Banner_HOME());
                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("FBNativeBanner", "Error-" + adError.getErrorCode() + "-" + adError.getErrorMessage());
                                // An error falls to the default banner, which also hides
                                // bannerContainer.
                                showFallbackBannerAd(context, container, bannerContainer);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                try {
                                    FbContainerBinding fbContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_fb_container, container, false);
                                    // The same FbContainerBinding wrapper as the big ad is used
                                    // here, so only the rendered view differs.
                                    View adView = NativeBannerAdView.render(context, nativeAd,NativeBannerAdView.Type.HEIGHT_120);
                                    Log.e("Native Ad", "Loaded");
                                    fbContainerBinding.adContainer.removeAllViews();
                                    fbContainerBinding.adContainer.addView(adView);
                                    container.removeAllViews();
                                    container.addView(fbContainerBinding.getRoot());
                                    // Hidden last, after the swap, so an exception during
                                    // rendering leaves bannerContainer as it was.
                                    bannerContainer.setVisibility(View.GONE);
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
                        };
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .build());
                    } else {
                        showDefaultBannerAd(context, container, bannerContainer);
                    }
                } else if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    if (!appPrefrence.getFB_Native_Banner_HOME().equals("")) {
                        NativeBannerAd nativeAd = new NativeBannerAd(context, appPrefrence.getFB_Native_Banner_HOME());
                        // FbBannerListener is given both containers, the inflater and the banner
                        // ad object.
                        NativeAdListener adListener = new FbBannerListener(appPrefrence, context, container, bannerContainer, layoutInflater, nativeAd);
                        nativeAd.loadAd(
                                nativeAd.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build());
                    } else if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // With the Facebook banner id empty, the AdMob big native id fills the
                        // banner area, and a failure ends at the default banner.
                        AmNativeBinding amNativeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ads_am_activity_native_ads_temp, container, false);
                        amNativeBinding.nativeContainer.setVisibility(View.GONE);
                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                        AdLoader adLoader = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME())
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                        container.removeAllViews();
                                        container.addView(amNativeBinding.getRoot());
                                        bannerContainer.setVisibility(View.GONE);
                                        amNativeBinding.bannerContainer.setVisibility(View.VISIBLE);
                                        amNativeBinding.bannerAdView.setStyles(styles);
                                        amNativeBinding.bannerAdView.setNativeAd(nativeAd);
                                    }
                                }).withAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // This path hides the template's banner area before
                                        // logging; like the other banner failures, it ends at the
                                        // default banner.
                                        amNativeBinding.bannerContainer.setVisibility(View.GONE);
                                        Log.e("AMNativeBanner", "Error-" + loadAdError.getMessage());
                                        showFallbackBannerAd(context, container, bannerContainer);
                                    }
                                })
                                .build();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adLoader.loadAd(adRequest);
                    } else {
                        showDefaultBannerAd(context, container, bannerContainer);
                    }
                } else {
                    // A priority other than AM or FB shows the default banner without any request.
                    showDefaultBannerAd(context, container, bannerContainer);
                }

            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers get no signal that the load was
            // never started.
            e.printStackTrace();
        }
    }

    /**
     * A native ad in a cell of the video grid: the cell's promo image gives way to the ad.
     */
    public static void showGridNativeAd(Context context, ViewGroup container, ImageView promoView) {
        // The promo image is hidden before showNativeAd runs, so it stays hidden whatever the ad
        // outcome, even when ads are off.
        promoView.setVisibility(View.GONE);
        showNativeAd(context, container);
    }

    /**
     * Load-failure callbacks route here, while the no-id and unknown-priority branches call
     * showDefaultAd directly; both end in the same default view.
     */
    public static void showFallbackAd(Context context, ViewGroup container) {
        showDefaultAd(context, container);
    }

    /**
     * Banner counterpart of showFallbackAd, called from the banner error paths.
     */
    public static void showFallbackBannerAd(Context context, ViewGroup container, ViewGroup bannerContainer) {
        showDefaultBannerAd(context, container, bannerContainer);
    }

    /**
     * Clears first so the default view replaces the placeholder or any earlier ad; a new
     * DefaultAdViews is created on each call.
     */
    public static void showDefaultAd(Context context, ViewGroup container) {
        container.removeAllViews();
        DefaultAdViews defaultAdViews = new DefaultAdViews();
        container.addView(defaultAdViews.createNativeAdView(context));
    }

    /**
     * Hides bannerContainer before filling container, so the default banner shows only in
     * container.
     */
    public static void showDefaultBannerAd(Context context, ViewGroup container, ViewGroup bannerContainer) {
        bannerContainer.setVisibility(View.GONE);
        container.removeAllViews();
        DefaultAdViews defaultAdViews = new DefaultAdViews();
        container.addView(defaultAdViews.createNativeBannerAdView(context));
    }

}
