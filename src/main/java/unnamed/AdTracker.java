package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.JsonData;
import com.sdk.ads.sdkData.SdkMainModel;
import com.sdk.ads.sdkmodels.AdsGroup;
import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Holds the ad config that the server sends (SdkMainModel): fetchConfig stores it and copies the
 * on/off flag and the network unit ids into AppPrefrence. Also reports clicks and closes of the
 * in-house ads to the server and opens their links.
 */
public class AdTracker {
    /** True once the in-house interstitial may be closed. */
    public static boolean tracking;
    public static boolean dismissOnError;

    private static final String CONFIG_PREFS = "ad_config";
    private static final String EMPTY_ADS = "{\"interstitial_ads\":[],\"native_ads\":[],\"native_banner_ads\":[],"
            + "\"back_press_ads\":[],\"Ads_Group\":[]}";

    /** Fetches the config on a thread of its own, which it returns. */
    public static Thread fetchConfig(Context context) {
        Context appContext = context.getApplicationContext();
        Thread thread = new Thread(() -> {
            try {
                saveConfig(appContext, read(PrefsHelper.getServerAddress() + "ads/config?package="
                        + appContext.getPackageName()));
            } catch (IOException e) {
                Log.e("AdTracker", "config: " + e);
            }
        });
        thread.start();
        return thread;
    }

    public static void saveConfig(Context context, String json) {
        SdkMainModel model = new Gson().fromJson(json, SdkMainModel.class);
        AppPrefrence prefs = new AppPrefrence(context);
        prefs.setAds_On_Off(model.getAdsShowFlag());
        JsonData data = model.getJsonData();
        prefs.setAM_FB_Priority(data.getAMFBPriority());
        prefs.setAM_AppID(data.getAMAPPID());
        prefs.setAM_INTERTITIAL(data.getAMINTERSTITIAL());
        prefs.setAM_BETA(data.getAMBETA());
        prefs.setAM_NATIVE_BIG_HOME(data.getAMNATIVE());
        prefs.setAM_NATIVE_TWO(data.getaMNATIVETWO());
        prefs.setAM_NATIVE_THREE(data.getaMNATIVETHREE());
        prefs.setAM_NATIVE_FOUR(data.getaMNATIVEFOUR());
        prefs.setAM_NATIVE_FIVE(data.getaMNATIVEFIVE());
        prefs.setFB_AppID(data.getFBAppID());
        prefs.setFB_INTERTITIAL(data.getFBINTERSTITIAL());
        prefs.setFB_NATIVE_BIG_HOME(data.getFBNATIVE());
        prefs.setFB_Native_Banner_HOME(data.getFBNATIVEBANNER());
        prefs.setCF(data.getCF());
        prefs.setCURL(data.getCURL());
        context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit().putString(CONFIG_PREFS, json).commit();
    }

    /** The in-house ads of the stored config; empty lists before any config has arrived. */
    public static AdsNew getAdData(Context context) {
        String json = context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).getString(CONFIG_PREFS, null);
        AdsNew ads = json == null ? null : new Gson().fromJson(json, SdkMainModel.class).getAds();
        return ads != null ? ads : new Gson().fromJson(EMPTY_ADS, AdsNew.class);
    }

    /** Where an ad of the given group leads; empty strings when the config has no such group. */
    public static RedirectUrlDatum getRedirectUrlDatum(Context context, String adGId) {
        for (AdsGroup group : getAdData(context).getAdsGroup()) {
            if (group.getAdGId().equals(adGId) && !group.getRedirectUrlData().isEmpty()) {
                return group.getRedirectUrlData().get(0);
            }
        }
        RedirectUrlDatum none = new RedirectUrlDatum();
        none.setAdsType("");
        none.setRedirectUrl("");
        return none;
    }

    /** Reports a click or close of an in-house ad to the server, on a thread of its own. */
    public static void trackEvent(String afmid, String deviceId, String formName, String redirectUrl, String event,
                                  String videoTime) {
        String url = PrefsHelper.getServerAddress() + "ads/track?afmid=" + encode(afmid) + "&device=" + encode(deviceId)
                + "&form=" + encode(formName) + "&url=" + encode(redirectUrl) + "&event=" + encode(event)
                + "&time=" + encode(videoTime);
        new Thread(() -> {
            try {
                read(url);
            } catch (IOException e) {
                Log.e("AdTracker", "track: " + e);
            }
        }).start();
    }

    /** Opens a web ad's link in a custom tab. */
    public static void openRedirect(String url, String title, Context context) {
        AppUtils.openInChromeTab(context, url);
    }

    public static void openAppStore(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
