/*
 * Wraps one private SharedPreferences file named by USER_PREFS and exposes a getter/setter pair
 * per setting, with each public String field holding the key its pair uses. The constructor opens
 * the file and creates a single Editor that every setter writes through, calling commit() right
 * after each put so the value is written synchronously on the calling thread. Getters pass a
 * default for an absent key: an empty string for most, and fixed strings for the AdMob app ID, the
 * FB app ID and First_Time. The keys are public non-final fields, so reassigning one on an
 * instance moves both its getter and its setter to the new key.
 */
package com.sdk.ads.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public class AppPrefrence {
    /**
     * Name of the preferences file; changing it points every instance at a different file, so
     * values saved earlier would read back as their defaults.
     */
    public final String USER_PREFS = "ADS USER PREFS";
    /**
     * Assigned only in the constructor; every getter reads through it.
     */
    public SharedPreferences appSharedPref;
    /**
     * One editor shared by all setters; because each put is committed at once, nothing stays
     * pending between setter calls.
     */
    public SharedPreferences.Editor prefEditor;
    public String AM_FB_Priority = "AM_FB_Priority";

    /**
     * Returns "" until setAM_FB_Priority has stored a value, so code comparing against a specific
     * priority string gets no match on a fresh install.
     */
    public String getAM_FB_Priority() {
        return appSharedPref.getString(AM_FB_Priority, "");
    }

    public void setAM_FB_Priority(String AM_priority) {
        prefEditor.putString(AM_FB_Priority, AM_priority).commit();
    }

    public String AM_AppID = "AM_AppID";

    public String getAM_AppID() {
        // When nothing has been stored, this fixed app ID string is returned instead of "", so
        // this getter never yields an empty value unless one was saved explicitly.
        return appSharedPref.getString(AM_AppID, "ca-app-pub-3940256099942544~3347511713");
    }

    public void setAM_AppID(String AM_priority) {
        prefEditor.putString(AM_AppID, AM_priority).commit();
    }

    public String AM_INTERTITIAL = "AM_INTERTITIAL";

    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public void setAM_INTERTITIAL(String AM_priority) {
        prefEditor.putString(AM_INTERTITIAL, AM_priority).commit();
    }

    public String AM_BETA = "AM_BETA";

    public String getAM_BETA() {
        return appSharedPref.getString(AM_BETA, "");
    }

    public void setAM_BETA(String AM_priority) {
        prefEditor.putString(AM_BETA, AM_priority).commit();
    }

    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";

    public String getAM_NATIVE_BIG_HOME() {
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public void setAM_NATIVE_BIG_HOME(String AM_priority) {
        prefEditor.putString(AM_NATIVE_BIG_HOME, AM_priority).commit();
    }

    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";

    public String getAM_RECT_BIG_HOME() {
        return appSharedPref.getString(AM_RECT_BIG_HOME, "");
    }

    public void setAM_RECT_BIG_HOME(String AM_priority) {
        prefEditor.putString(AM_RECT_BIG_HOME, AM_priority).commit();
    }

    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";

    public String getAM_Adaptive_Banner() {
        return appSharedPref.getString(AM_Adaptive_Banner, "");
    }

    public void setAM_Adaptive_Banner(String AM_priority) {
        prefEditor.putString(AM_Adaptive_Banner, AM_priority).commit();
    }


    public String AM_Rewarded_Video = "AM_Rewarded_Video";

    public String getAM_Rewarded_Video() {
        return appSharedPref.getString(AM_Rewarded_Video, "");
    }

    /**
     * Despite the trailing 1 in its name, this writes the same key that getAM_Rewarded_Video
     * reads.
     */
    public void setAM_Rewarded_Video1(String AM_priority) {
        prefEditor.putString(AM_Rewarded_Video, AM_priority).commit();
    }


    public String FB_AppID = "FB_AppID";

    public String getFB_AppID() {
        // Falls back to this literal text rather than "", so an "is empty" test cannot tell that
        // no FB app ID was saved.
        return appSharedPref.getString(FB_AppID, "YOUR_FB_APP_ID");
    }

    public void setFB_AppID(String FB_priority) {
        prefEditor.putString(FB_AppID, FB_priority).commit();
    }


    public String FB_INTERTITIAL = "FB_INTERTITIAL";

    public String getFB_INTERTITIAL() {
        return appSharedPref.getString(FB_INTERTITIAL, "");
    }

    public void setFB_INTERTITIAL(String FB_priority) {
        prefEditor.putString(FB_INTERTITIAL, FB_priority).commit();
    }


    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";

    public String getFB_Native_Banner_HOME() {
        return appSharedPref.getString(FB_Native_Banner_HOME, "");
    }

    public void setFB_Native_Banner_HOME(String FB_priority) {
        prefEditor.putString(FB_Native_Banner_HOME, FB_priority).commit();
    }

    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";

    public String getFB_NATIVE_BIG_HOME() {
        return appSharedPref.getString(FB_NATIVE_BIG_HOME, "");
    }

    public void setFB_NATIVE_BIG_HOME(String FB_priority) {
        prefEditor.putString(FB_NATIVE_BIG_HOME, FB_priority).commit();
    }

    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";

    public String getFB_RECT_BIG_HOME() {
        return appSharedPref.getString(FB_RECT_BIG_HOME, "");
    }

    public void setFB_RECT_BIG_HOME(String FB_priority) {
        prefEditor.putString(FB_RECT_BIG_HOME, FB_priority).commit();
    }


    public String FB_BANNER_HOME = "FB_BANNER_HOME";

    public String getFB_BANNER_HOME() {
        return appSharedPref.getString(FB_BANNER_HOME, "");
    }

    public void setFB_BANNER_HOME(String FB_priority) {
        prefEditor.putString(FB_BANNER_HOME, FB_priority).commit();
    }


    public String First_Time = "First_Time";

    public String getFirst_Time() {
        // Stored as text, not a boolean: it reads "No" until set, and checks must match the exact
        // string passed to setFirst_Time.
        return appSharedPref.getString(First_Time, "No");
    }

    public void setFirst_Time(String First) {
        prefEditor.putString(First_Time, First).commit();
    }

    public String FB_Rewarded_Video = "FB_Rewarded_Video";

    public String getFB_Rewarded_Video() {
        return appSharedPref.getString(FB_Rewarded_Video, "");
    }

    public void setFB_Rewarded_Video(String First) {
        prefEditor.putString(FB_Rewarded_Video, First).commit();
    }

    public String CF = "CF";

    public String getCF() {
        return appSharedPref.getString(CF, "");
    }

    public void setCF(String First) {
        prefEditor.putString(CF, First).commit();
    }

    public String CURL = "CURL";

    public String getCURL() {
        return appSharedPref.getString(CURL, "");
    }

    public void setCURL(String First) {
        prefEditor.putString(CURL, First).commit();
    }

    /**
     * The key is a literal here rather than a field, so unlike the other settings it cannot be
     * reassigned per instance.
     */
    public String getGenarateEventLog() {
        return appSharedPref.getString("GenarateEventLog", "");
    }

    public void setGenarateEventLog(String First) {
        prefEditor.putString("GenarateEventLog", First).commit();
    }

    /**
     * The field name and the stored key differ; the value lives under "ads_show_flag" in the file.
     */
    public String Ads_On_Off = "ads_show_flag";

    public String getAds_On_Off() {
        return appSharedPref.getString(Ads_On_Off, "");
    }

    public void setAds_On_Off(String First) {
        prefEditor.putString(Ads_On_Off, First).commit();
    }

    /**
     * Four separate keys, one per extra native slot, each read back as "" when unset.
     */
    public String AM_NATIVE_TWO = "AM_NATIVE_TWO";

    public String getAM_NATIVE_TWO() {
        return appSharedPref.getString(AM_NATIVE_TWO, "");
    }

    public void setAM_NATIVE_TWO(String admob_native_two) {
        prefEditor.putString(AM_NATIVE_TWO, admob_native_two).commit();
    }

    public String AM_NATIVE_THREE = "AM_NATIVE_THREE";

    public String getAM_NATIVE_THREE() {
        return appSharedPref.getString(AM_NATIVE_THREE, "");
    }

    public void setAM_NATIVE_THREE(String admob_native_two) {
        prefEditor.putString(AM_NATIVE_THREE, admob_native_two).commit();
    }

    public String AM_NATIVE_FOUR = "AM_NATIVE_FOUR";

    public String getAM_NATIVE_FOUR() {
        return appSharedPref.getString(AM_NATIVE_FOUR, "");
    }

    public void setAM_NATIVE_FOUR(String admob_native_two) {
        prefEditor.putString(AM_NATIVE_FOUR, admob_native_two).commit();
    }

    public String AM_NATIVE_FIVE = "AM_NATIVE_FIVE";

    public String getAM_NATIVE_FIVE() {
        return appSharedPref.getString(AM_NATIVE_FIVE, "");
    }

    public void setAM_NATIVE_FIVE(String admob_native_two) {
        prefEditor.putString(AM_NATIVE_FIVE, admob_native_two).commit();
    }

    /**
     * MODE_PRIVATE limits the file to this app. Within a process getSharedPreferences returns the
     * same object for the same name, so several AppPrefrence instances see the same data while
     * each holds its own Editor.
     */
    public AppPrefrence(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }
}
