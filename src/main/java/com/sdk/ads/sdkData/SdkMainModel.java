/*
 * Holds the top-level response that Gson builds from JSON. It reads three lists of AllHotlink from
 * separate keys, one nested AdsNew object, a string flag and a JsonData object. Gson fills the
 * fields by reflection through their @SerializedName keys, so a key missing from the JSON leaves
 * its field null, and callers must check before use.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.sdk.ads.sdkmodels.AdsNew;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SdkMainModel {
    @SerializedName("All_hotlink")
    @Expose
    private List<AllHotlink> allHotlink = null;
    @SerializedName("Accountwise_App")
    @Expose
    private List<AllHotlink> accountwiseApp = null;

    @SerializedName("ads_new")
    @Expose
    private AdsNew adsNew;
    @SerializedName("ads_show_flag")
    @Expose
    private String adsShowFlag;
    @SerializedName("Cross_platform_data")
    @Expose
    private List<AllHotlink> crossPlatformData = null;
    @SerializedName("json_data")
    @Expose
    private JsonData jsonData;

    public List<AllHotlink> getAccountwiseApp() {
        return accountwiseApp;
    }

    /**
     * The accessor names are getAds and setAds, which match neither the field name adsNew nor the
     * JSON key ads_new.
     */
    public AdsNew getAds() {
        return adsNew;
    }

    /**
     * The flag is stored as raw text, and nothing in this class interprets its value.
     */
    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AllHotlink> getCrossPlatformData() {
        return crossPlatformData;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public void setAccountwiseApp(List<AllHotlink> accountwiseApp) {
        this.accountwiseApp = accountwiseApp;
    }

    public void setAds(AdsNew adsNew) {
        this.adsNew = adsNew;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public void setAllHotlink(List<AllHotlink> allHotlink) {
        this.allHotlink = allHotlink;
    }

    public void setCrossPlatformData(List<AllHotlink> crossPlatformData) {
        this.crossPlatformData = crossPlatformData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

}
