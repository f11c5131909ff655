/*
 * Requests a full-screen ad by trying the configured ad units in an order chosen from stored
 * preferences, moving to the next option when one fails. loadAds stores the context and a fresh
 * preferences object in static fields and initializes both SDKs. It then starts the first unit
 * whose id is non-empty: interstitial, native dialog, app-open for priority FB, or app-open,
 * interstitial, dialog for AM. Each failure callback picks the next remaining option, and
 * fallbackToNone clears isRequesting when none is left. All state is static and shared, so loadAds
 * must run before the other loaders, which read appContext and prefs.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.quaneria.videoplayer.R;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Date;

public class AdManager2 {
	public static boolean loading, isRequesting;
	public static String placement = "";
	public static AdCloseCallback listener;
	public static InterstitialAd interstitialAd;
	public static Context appContext;
	public static AppPrefrence prefs;
	public static AppOpenAd.AppOpenAdLoadCallback appOpenCallback;


	/**
	 * Needs prefs already set and ctx to be an Activity, because the Application is reached
	 * through a cast. loadAds sets prefs before calling. The AdMob completion listener is empty,
	 * so nothing waits for initialization.
	 */
	public static void initializeSdk(Context ctx) {
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(AdManager.testDeviceIds).build());
		MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		//Facebook
		FacebookSdk.setApplicationId(prefs.getFB_AppID());
		FacebookSdk.sdkInitialize(ctx);
		com.facebook.appevents.AppEventsLogger.activateApp(((Activity)ctx).getApplication());
		AdSettings.addTestDevice(AdManager.facebookTestDeviceId);
	}

	public static void loadAds(Context ctx, String place){
		try {
			AdManager2.appContext = ctx;
			AdManager2.prefs = new AppPrefrence(ctx);
			// Any value other than "on", in any letter case, requests nothing and leaves
			// isRequesting as it was.
			if (prefs.getAds_On_Off().equalsIgnoreCase("on")) {
				initializeSdk(ctx);
				// Example: priority "FB" with an empty interstitial id and a non-empty native id
				// goes to showDialogAd; with all three ids empty it ends at onDialogClosed at
				// once.
				if (prefs.getAM_FB_Priority().equalsIgnoreCase("FB")) {
					// A request still in flight wins: the call returns without changing placement.
					if (isRequesting) return;
					Log.e("Ads","FB Req");
					AdManager2.placement = place;
					AdManager2.isRequesting = true;
					if (!prefs.getFB_INTERTITIAL().equals("")) {
						loadInterstitialAd();
					}
					else if (!prefs.getFB_NATIVE_BIG_HOME().equals("")){
						showDialogAd();
					}
					else if (!prefs.getAM_BETA().equals("")){
						loadAppOpenAd();
					}
					else onDialogClosed();
				} else if (prefs.getAM_FB_Priority().equalsIgnoreCase("AM")) {
					if (isRequesting) return;
					Log.e("Ads","FB Req");
					AdManager2.placement = place;
					AdManager2.isRequesting = true;
					if (!prefs.getAM_BETA().equals("")) {
						loadAppOpenAd();
					}
					else if (!prefs.getFB_INTERTITIAL().equals("")){
						loadInterstitialAd();
					}
					else if (!prefs.getFB_NATIVE_BIG_HOME().equals("")){
						showDialogAd();
					}
					else onDialogClosed();
				}
				else onDialogClosed();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Wires the native dialog's outcome into the chain. After a failure, priority "FB" with a
	 * non-empty AdMob interstitial id moves on to app-open; every other case ends the request. A
	 * successful load clears only loading.
	 */
	public static void showDialogAd() {
		try {
			final InterstitialDialog2 dialog = new InterstitialDialog2(appContext,R.style.interstitial_full_screen_theme);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setFullScreen(true);
			dialog.setDialogListener(new InterstitialDialog2.DialogListener() {
				@Override
				public void onAdFailed() {
					if (getPrefs().getAM_FB_Priority().equals("FB") && !getPrefs().getAM_INTERTITIAL().equals("")){
						fallbackToAppOpen();
					}
					else fallbackToNone();
				}

				@Override
				public void onAdLoaded() {
					loading = false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onDialogClosed() {
		isRequesting = false;
	}

	public static String getPlacement() {
		return placement;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static AdCloseCallback getListener() {
		return listener;
	}

	public static AppPrefrence getPrefs() {
		return prefs;
	}

	public static void fallbackToDialog(){
		showDialogAd();
	}

	public static void fallbackToNone(){
		AdManager2.onDialogClosed();
	}

	public static void fallbackToAppOpen(){
		loadAppOpenAd();
	}

	public static AppOpenAd retainAppOpenAd(AppOpenAd appOpenAd){
		return appOpenAd;
	}

	public static long retainLoadTime(long loadTime){
		return loadTime;
	}

	public static void fallbackToInterstitial(){
		loadInterstitialAd();
	}

	public static void loadAppOpenAd(){
		try {
		appOpenCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAdLoaded(AppOpenAd ad) {
				AdManager2.retainAppOpenAd(ad);
				AdManager2.retainLoadTime(new Date().getTime());
				AdManager2.loading = false;
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.e("AdmobBeta", "Error- " + loadAdError.toString());
				// App-open comes first in the AM order, so its failure tries the interstitial,
				// then the dialog. Under FB priority it is the last option. Example: AM priority,
				// empty interstitial id, non-empty native id leads to fallbackToDialog.
				if (AdManager2.getPrefs().getAM_FB_Priority().equals("AM")) {
					if (!AdManager2.getPrefs().getFB_INTERTITIAL().equals("")) {
						AdManager2.fallbackToInterstitial();
					}
					else if (!AdManager2.getPrefs().getFB_NATIVE_BIG_HOME().equals("")){
						AdManager2.fallbackToDialog();
					}
					else {
						AdManager2.fallbackToNone();
					}
				}
				else {
					AdManager2.fallbackToNone();
				}
			}
		};
		AdRequest request = new AdRequest.Builder().build();
		AppOpenAd.load(appContext, prefs.getAM_BETA(), request,1, appOpenCallback);
	}catch (Exception e){
		e.printStackTrace();
	}
	}


	/**
	 * The local listener declared below hides the static listener field inside this method.
	 */
	public static void loadInterstitialAd() {
		// Instantiate an InterstitialAd object.
		interstitialAd = new InterstitialAd(appContext, prefs.getFB_INTERTITIAL());

// Create a listener object that you will use to listen to different events triggered by the SDK.
		InterstitialAdListener listener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Clearing the flag first lets the following loadAds call go through. Placement
				// "Fail" suppresses both the reload and the close callback. Otherwise the static
				// listener must be non-null by the time of dismissal.
				isRequesting = false;
				if (!getPlacement().equals("Fail")) {
					loadAds(getAppContext(), getPlacement());
					getListener().onAdClosed();
				}
				// Interstitial dismissed callback
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Under AM priority the interstitial follows app-open, so only the dialog remains.
				// Under FB priority it comes first, so the dialog and then app-open are tried.
				if (getPrefs().getAM_FB_Priority().equalsIgnoreCase("AM")) {
					if (!getPrefs().getFB_NATIVE_BIG_HOME().equals("")) {
						fallbackToDialog();
					}
					else fallbackToNone();
				} else {
					// Ad error callback
					if (!getPrefs().getFB_NATIVE_BIG_HOME().equals("")) {
						fallbackToDialog();
					} else if (!getPrefs().getAM_BETA().equals("")) {
						fallbackToAppOpen();
					} else {
						fallbackToNone();
					}
				}
			}

			@Override
			public void onAdLoaded(Ad ad) {
				loading = false;
				// Interstitial ad is loaded and ready to be displayed
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		};

		interstitialAd.loadAd(
				interstitialAd.buildLoadAdConfig()
						.withAdListener(listener)
						.build());
	}



}
