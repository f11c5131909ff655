/*
 * Loads and shows full-screen ads from the Google Mobile Ads and Facebook ads SDKs, keeping all
 * state in static fields that the SDK callbacks share. initAds reads settings from AppPrefrence,
 * initializes both SDKs and starts one source, and a failed load falls through to the other
 * sources in the order set by the priority preference. showInterstitial later shows whichever ad
 * is ready, or hands off to InterstitialAdLoader. Every close path, unless the source is "Fail",
 * calls initAds to preload the next ad and then calls the stored AdCloseCallback.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkData.AppPrefrence;

public class InterstitialManager {
    /**
     * The last AdMob interstitial that finished loading; it stays set after it is shown, and
     * showInterstitial uses it when no Facebook ad is loaded.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobAd;
    public static Context context;
    public static AdCloseCallback callback;
    public static AppPrefrence prefs;
    /**
     * Tag passed back to initAds after a close; the value "Fail" suppresses both the reload and
     * the callback.
     */
    public static String source = "";
    /**
     * True from the start of a load in initAds until some source loads or the fallback chain ends;
     * showIfNotLoading shows nothing while it is set.
     */
    public static boolean isLoading;
    /**
     * Set when initAds starts a load and cleared when an ad is shown; while set, initAds starts no
     * new load and showInterstitial tries the stored ads instead of InterstitialAdLoader.
     */
    public static boolean attachAdMobCallback;
    public static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * Must run after adMobAd is set, since it registers the close and failure handlers on that
     * instance; onAdMobLoaded calls it right after setAdMobAd.
     */
    public static void attachAdMobCallback() {
        adMobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                if (!getSource().equals("Fail")) {
                    // Preloads the next ad through initAds before telling the caller, using the
                    // source and context stored at show time.
                    initAds(getContext(), getSource());
                    getCallback().onAdClosed();
                }
                Log.e("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                // A failed show is handled like a dismissal, so the caller still gets onAdClosed
                // and the next load starts.
                if (!getSource().equals("Fail")) {
                    initAds(getContext(), getSource());
                    getCallback().onAdClosed();
                }

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.e("TAG", "The ad was shown.");
            }
        });
    }


    /**
     * Initializes both SDKs and, unless a load is already pending, starts the first configured
     * source for the priority preference; any exception is caught and printed, and the steps after
     * it do not run.
     */
    public static void initAds(Context context_, String source_) {
        try {
            context = context_;
            prefs = new AppPrefrence(context);

            AdManager.adState = "StrClosed";

            if (prefs.getAds_On_Off().equalsIgnoreCase("on")) {
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                MobileAds.setRequestConfiguration(
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(AdManager.testDeviceIds)
                                .build());

                FacebookSdk.setApplicationId(prefs.getFB_AppID());
                FacebookSdk.sdkInitialize(context);

                // Casts the stored context, so initAds needs an Activity; any other context throws
                // here and ends the call through the outer catch.
                AppEventsLogger.activateApp(((Activity) context).getApplication());
                AdSettings.addTestDevice(AdManager.facebookTestDeviceId);

                // Facebook first: the Facebook interstitial unit, then the big native unit shown
                // as a dialog, then the AdMob unit; an empty id counts as not configured.
                if (prefs.getAM_FB_Priority().equalsIgnoreCase("FB")) {
                    // A pending load or an ad not yet shown blocks a new load, so repeated calls
                    // before the next show start nothing further.
                    if (attachAdMobCallback) {
                        return;
                    }
                    Log.e("", "FB Req");
                    source = source_;
                    attachAdMobCallback = true;
                    isLoading = true;
                    if (!prefs.getFB_INTERTITIAL().equals("")) {
                        loadFacebookInterstitial();
                        return;
                    } else if (!prefs.getFB_NATIVE_BIG_HOME().equals("")) {
                        showDialogAd();
                        return;
                    } else if (!prefs.getAM_INTERTITIAL().equals("")) {
                        loadAdMobInterstitial();
                        return;
                    }
                } else if (prefs.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (attachAdMobCallback) {
                        return;
                    }
                    Log.e("", "FB Req");
                    source = source_;
                    attachAdMobCallback = true;
                    isLoading = true;
                    if (!prefs.getAM_INTERTITIAL().equals("")) {
                        loadAdMobInterstitial();
                        return;
                    } else if (!prefs.getFB_INTERTITIAL().equals("")) {
                        loadFacebookInterstitial();
                        return;
                    } else if (!prefs.getFB_NATIVE_BIG_HOME().equals("")) {
                        showDialogAd();
                        return;
                    }


                }
                // No ad unit configured: nothing is loading any more.
                clearLoadingFlag();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prepares the native-ad dialog used as a fallback source; on failure its listener continues
     * the chain to AdMob when Facebook has priority and an AdMob unit is set, and otherwise ends
     * it.
     */
    public static void showDialogAd() {
        try {
            InterstitialDialog2 dialog = new InterstitialDialog2(context, R.style.interstitial_full_screen_theme);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setFullScreen(true);
            dialog.setDialogListener(new InterstitialDialog2.DialogListener() {
                @Override
                public void onAdFailed() {
                    // The priority is compared case-sensitively here, unlike in initAds, so a
                    // value such as "fb" ends the chain instead of retrying AdMob.
                    if (getPrefs().getAM_FB_Priority().equals("FB") && !getPrefs().getAM_INTERTITIAL().equals("")) {
                        retryAdMob();
                    } else {
                        onFinalLoadFailure();
                    }
                }

                @Override
                public void onAdLoaded() {
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearLoadingFlag() {
        try {
            isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback when no preloaded ad can be shown: InterstitialAdLoader loads and shows by itself,
     * and both its close and dismiss events reload and notify like the other close paths, using
     * the context passed here.
     */
    public static void requestInterstitial(Context context) {
        new InterstitialAdLoader(context, new InterstitialListener() {
            @Override
            public void onClose() {
                if (!getSource().equals("Fail")) {
                    initAds(context, getSource());
                    getCallback().onAdClosed();
                }
            }

            @Override
            public void onDismissed() {
                if (!getSource().equals("Fail")) {
                    initAds(context, getSource());
                    getCallback().onAdClosed();
                }
            }
        }).showAd(context);
    }


    /**
     * Shows with source "false" and a callback that does nothing, and only when no load is in
     * progress.
     */
    public static void showIfNotLoading(Context context) {
        if (!isLoading) {
            showInterstitial(context, "false", new AdCloseCallback() {
                @Override
                public void onAdClosed() {

                }
            });
        }
    }

    /**
     * Picks what to show in a fixed order: a loaded Facebook ad, the native dialog when
     * AdManager.nativeDialogMode is 1, the stored AdMob ad, then InterstitialAdLoader. Each branch
     * clears attachAdMobCallback so that the initAds call from the close handler can start the
     * next load. For example, showInterstitial(activity, "home", cb) with a loaded Facebook ad
     * shows it; on dismissal initAds(activity, "home") preloads again and then cb.onAdClosed runs.
     */
    public static void showInterstitial(Context context_, String source_, AdCloseCallback callback_) {
        context = context_;
        if (attachAdMobCallback) {
            AdManager.adState = "StrOpen";
            try {
                callback = callback_;
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    try {
                        source = source_;
                        facebookAd.show();
                        // Cleared only after show returns; if show throws, the flag stays set.
                        attachAdMobCallback = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (AdManager.nativeDialogMode == 1) {
                    source = source_;
                    attachAdMobCallback = false;
                    showCloseableDialog();
                } else if (adMobAd != null) {
                    source = source_;
                    // AdMob needs an Activity to show, so context_ must be one.
                    adMobAd.show((Activity) context_);
                    attachAdMobCallback = false;
                } else {
                    attachAdMobCallback = false;
                    source = source_;
                    requestInterstitial(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AdManager.adState = "StrClosed";
            callback = callback_;
            source = source_;
            requestInterstitial(context);
        }
    }


    /**
     * Shows the native-ad dialog and wires two exits that do the same cleanup: dismiss, reset
     * nativeDialogMode to 0 so the next show does not pick the dialog again, destroy the native ad
     * if it is loaded, then reload and notify unless the source is "Fail".
     */
    public static void showCloseableDialog() {
        try {
            final InterstitialDialog2 dialog = new InterstitialDialog2(context, R.style.interstitial_full_screen_theme);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setFullScreen(true);
            dialog.setDialogListener(new InterstitialDialog2.DialogListener() {
                @Override
                public void onAdFailed() {
                    isLoading = false;

                }

                @Override
                public void onAdLoaded() {
                    isLoading = false;
                }
            });
            dialog.setCloseListener(new InterstitialDialog2.CloseListener() {
                @Override
                public void onClose() {
                    dialog.dismiss();
                    AdManager.nativeDialogMode = 0;
                    // InterstitialDialog2.dialogAd is static and must be non-null by the time the
                    // dialog closes.
                    if (InterstitialDialog2.dialogAd.isAdLoaded()) {
                        InterstitialDialog2.dialogAd.destroy();
                    }
                    if (!getSource().equals("Fail")) {
                        initAds(getContext(), getSource());
                        getCallback().onAdClosed();
                    }




                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Reacting only on ACTION_UP makes one back press run the cleanup once rather
                    // than for both the down and the up event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        dialog.dismiss();
                        AdManager.nativeDialogMode = 0;

                        if (InterstitialDialog2.dialogAd.isAdLoaded()) {
                            InterstitialDialog2.dialogAd.destroy();
                        }
                        if (!getSource().equals("Fail")) {
                            initAds(getContext(), getSource());
                            getCallback().onAdClosed();
                        }
                    }
                    // Returns false so the key event is not consumed.
                    return false;

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The anonymous callbacks read state through these getters when they fire, so they see the
     * values from the latest initAds or showInterstitial call, not the values present when they
     * were created.
     */
    public static String getSource() {
        return source;
    }

    public static Context getContext() {
        return context;
    }

    public static AdCloseCallback getCallback() {
        return callback;
    }

    public static AppPrefrence getPrefs() {
        return prefs;
    }

    /**
     * The retry helpers name the next step of a fallback chain; onFinalLoadFailure ends a chain by
     * clearing isLoading without loading anything.
     */
    public static void retryDialog() {
        showDialogAd();
    }

    public static void onFinalLoadFailure() {
        clearLoadingFlag();
    }

    public static void retryAdMob() {
        loadAdMobInterstitial();
    }

    public static com.google.android.gms.ads.interstitial.InterstitialAd setAdMobAd(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        adMobAd = interstitialAd;
        return interstitialAd;
    }

    public static void onAdMobLoaded() {
        attachAdMobCallback();
    }

    public static void retryFacebook() {
        loadFacebookInterstitial();
    }

    /**
     * Loads the AdMob unit from prefs; on success it stores the ad, clears isLoading and attaches
     * the full-screen handlers.
     */
    public static void loadAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, prefs.getAM_INTERTITIAL(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    setAdMobAd(interstitialAd);
                    isLoading = false;
                    Log.e("TAG", "onAdLoaded.");
                    onAdMobLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Under AM priority AdMob was tried first, so a failure moves on to the
                    // Facebook interstitial and then the dialog; under any other priority the
                    // chain ends. "AM" is compared case-sensitively here.
                    if (getPrefs().getAM_FB_Priority().equals("AM")) {
                        if (!getPrefs().getFB_INTERTITIAL().equals("")) {
                            retryFacebook();
                        } else if (!getPrefs().getFB_NATIVE_BIG_HOME().equals("")) {
                            retryDialog();
                        } else {
                            onFinalLoadFailure();
                        }
                    } else {
                        onFinalLoadFailure();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the Facebook interstitial for the configured unit and starts loading it; a load
     * clears isLoading, a dismissal reloads and notifies like the other close paths, and an error
     * continues the fallback chain.
     */
    public static void loadFacebookInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(context, prefs.getFB_INTERTITIAL());
        facebookAd = interstitialAd;
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                isLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (!getSource().equals("Fail")) {
                    initAds(getContext(), getSource());
                    getCallback().onAdClosed();
                }
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Under AM priority AdMob came first, so only the dialog remains; otherwise the
                // dialog is next and AdMob last. For example, with FB priority and all units set,
                // the chain runs Facebook error, then the dialog, then on dialog failure AdMob,
                // and an AdMob failure ends it.
                if (getPrefs().getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    if (!getPrefs().getFB_NATIVE_BIG_HOME().equals("")) {
                        retryDialog();
                    } else {
                        onFinalLoadFailure();
                    }
                } else if (!getPrefs().getFB_NATIVE_BIG_HOME().equals("")) {
                    retryDialog();
                } else if (!getPrefs().getAM_INTERTITIAL().equals("")) {
                    retryAdMob();
                } else {
                    onFinalLoadFailure();
                }
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

}
