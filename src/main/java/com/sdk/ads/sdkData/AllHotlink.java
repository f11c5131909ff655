/*
 * Holds one promoted-app entry that Gson fills from JSON. Each private field is bound to a JSON
 * key through @SerializedName, and Gson sets the fields directly by reflection, so the getters and
 * setters only serve the app's own code. @Keep stops code shrinking from removing or renaming the
 * class and its members, which would otherwise break that reflective binding. Every value is kept
 * as a String, including counts such as downloads and views, and a key missing from the payload
 * leaves its field null.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AllHotlink {
    @Expose
    @SerializedName("AId")
    private String aId;
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("DAId")
    private String dAId;
    /**
     * Arrives as text, so numeric use needs parsing and must handle a null or non-numeric value.
     */
    @Expose
    @SerializedName("Downloads")
    private String downloads;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("Logo")
    private String logo;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("PrimaryLogos")
    private String primaryLogos;
    @Expose
    @SerializedName("PromoBanner")
    private String promoBanner;
    /**
     * The JSON key is matched exactly, spelling included; changing the string here alone would
     * stop this field from ever being filled.
     */
    @Expose
    @SerializedName("ShortDiscription")
    private String shortDiscription;
    /**
     * Unlike every other key in this class this one is lower-case, and Gson key matching is
     * case-sensitive, so "SSBanner" in the payload would not bind.
     */
    @Expose
    @SerializedName("ssbanner")
    private String ssbanner;
    @Expose
    @SerializedName("TId")
    private String tId;
    @Expose
    @SerializedName("Views")
    private String views;

    public String getAId() {
        return aId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDAId() {
        return dAId;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public String getTId() {
        return tId;
    }

    public String getViews() {
        return views;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public void setViews(String views) {
        this.views = views;
    }

}
