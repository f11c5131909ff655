/*
 * Model for a JSON configuration payload of ad unit IDs and related flags, filled by Gson through
 * the @SerializedName keys. Many of those keys contain spaces, so they can only bind through this
 * explicit mapping and never through Java field names. @Keep protects the fields from shrinking so
 * that reflection still finds them. Every value is a String except Video_cnt, which is an Integer.
 * The class only holds what was parsed and reads or writes no preferences itself.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class JsonData {
    /**
     * Keys with spaces must match character for character, spaces and case included; a key absent
     * from the payload leaves its field null.
     */
    @Expose
    @SerializedName("AM BANNER")
    private String aMBANNER;
    @Expose
    @SerializedName("AM INTERSTITIAL")
    private String aMINTERSTITIAL;
    @Expose
    @SerializedName("AM RECTANGLE")
    private String aMRECTANGLE;
    @Expose
    @SerializedName("AM NATIVE")
    private String aMNATIVE;
    @Expose
    @SerializedName("AM APP ID")
    private String aMAPPID;
    @Expose
    @SerializedName("AM ADAPTIVE BANNER")
    private String aMADAPTIVEBANNER;
    @Expose
    @SerializedName("AM BETA")
    private String aMBETA;
    @Expose
    @SerializedName("FB AppID")
    private String fBAppID;
    @Expose
    @SerializedName("FB INTERSTITIAL")
    private String fBINTERSTITIAL;
    @Expose
    @SerializedName("FB RECTANGLE")
    private String fBRECTANGLE;
    @Expose
    @SerializedName("FB BANNER")
    private String fBBANNER;
    @Expose
    @SerializedName("FB NATIVE")
    private String fBNATIVE;
    @Expose
    @SerializedName("FB NATIVE BANNER")
    private String fBNATIVEBANNER;
    @Expose
    @SerializedName("FB ADAPTIVE BANNER")
    private String fBADAPTIVEBANNER;
    /**
     * Uses underscores unlike its neighbours, and the key text is the same as the one AppPrefrence
     * uses for its AM_FB_Priority setting.
     */
    @Expose
    @SerializedName("AM_FB_Priority")
    private String aMFBPriority;
    @Expose
    @SerializedName("FB Reward Video")
    private String fBRewardVideo;
    /**
     * Like CURL below, this short key carries the same text as the matching AppPrefrence
     * preference key.
     */
    @Expose
    @SerializedName("CF")
    private String cF;
    @Expose
    @SerializedName("CURL")
    private String cURL;

    public String getAMBANNER() {
        return aMBANNER;
    }

    public String getAMINTERSTITIAL() {
        return aMINTERSTITIAL;
    }

    public String getAMRECTANGLE() {
        return aMRECTANGLE;
    }

    public String getAMNATIVE() {
        return aMNATIVE;
    }

    public String getAMAPPID() {
        return aMAPPID;
    }

    public String getAMADAPTIVEBANNER() {
        return aMADAPTIVEBANNER;
    }

    public String getAMBETA() {
        return aMBETA;
    }

    public String getFBAppID() {
        return fBAppID;
    }

    public String getFBINTERSTITIAL() {
        return fBINTERSTITIAL;
    }

    public String getFBRECTANGLE() {
        return fBRECTANGLE;
    }

    public String getFBBANNER() {
        return fBBANNER;
    }

    public String getFBNATIVE() {
        return fBNATIVE;
    }

    public String getFBNATIVEBANNER() {
        return fBNATIVEBANNER;
    }

    public String getFBADAPTIVEBANNER() {
        return fBADAPTIVEBANNER;
    }

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public String getFBRewardVideo() {
        return fBRewardVideo;
    }

    public String getCF() {
        return cF;
    }

    public String getCURL() {
        return cURL;
    }

    public void setAMBANNER(String aMBANNER) {
        this.aMBANNER = aMBANNER;
    }

    public void setAMINTERSTITIAL(String aMINTERSTITIAL) {
        this.aMINTERSTITIAL = aMINTERSTITIAL;
    }

    public void setAMRECTANGLE(String aMRECTANGLE) {
        this.aMRECTANGLE = aMRECTANGLE;
    }

    public void setAMNATIVE(String aMNATIVE) {
        this.aMNATIVE = aMNATIVE;
    }

    public void setAMAPPID(String aMAPPID) {
        this.aMAPPID = aMAPPID;
    }

    public void setAMADAPTIVEBANNER(String aMADAPTIVEBANNER) {
        this.aMADAPTIVEBANNER = aMADAPTIVEBANNER;
    }

    public void setAMBETA(String aMBETA) {
        this.aMBETA = aMBETA;
    }

    public void setFBAppID(String fBAppID) {
        this.fBAppID = fBAppID;
    }

    public void setFBINTERSTITIAL(String fBINTERSTITIAL) {
        this.fBINTERSTITIAL = fBINTERSTITIAL;
    }

    public void setFBRECTANGLE(String fBRECTANGLE) {
        this.fBRECTANGLE = fBRECTANGLE;
    }

    public void setFBBANNER(String fBBANNER) {
        this.fBBANNER = fBBANNER;
    }

    public void setFBNATIVE(String fBNATIVE) {
        this.fBNATIVE = fBNATIVE;
    }

    public void setFBNATIVEBANNER(String fBNATIVEBANNER) {
        this.fBNATIVEBANNER = fBNATIVEBANNER;
    }

    public void setFBADAPTIVEBANNER(String fBADAPTIVEBANNER) {
        this.fBADAPTIVEBANNER = fBADAPTIVEBANNER;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public void setFBRewardVideo(String fBRewardVideo) {
        this.fBRewardVideo = fBRewardVideo;
    }

    public void setCF(String cF) {
        this.cF = cF;
    }

    public void setCURL(String cURL) {
        this.cURL = cURL;
    }


    /**
     * Boxed Integer, so a missing key or a JSON null leaves null rather than 0; unboxing into an
     * int without a null check would throw NullPointerException. For example, {"Video_cnt": 3}
     * yields 3, while {} yields null.
     */
    @Expose
    @SerializedName("Video_cnt")
    private Integer videoCnt;
    /**
     * Kept as a String, not a boolean, so any flag meaning must come from comparing its text.
     */
    @Expose
    @SerializedName("Fake_video")
    private String fakeVideo;

    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }
    /**
     * Whole-word upper-case key with no prefix, unlike the AM and FB entries above.
     */
    @Expose
    @SerializedName("STARTAPP")
    private String sTARTAPP;

    public String getSTARTAPP() {
        return sTARTAPP;
    }

    public void setSTARTAPP(String sTARTAPP) {
        this.sTARTAPP = sTARTAPP;
    }

    /**
     * The accessors for this and the next three keys keep the lower-case field prefix
     * (getaMNATIVETWO, unlike getAMNATIVE). Gson binds the field directly, so the accessor name
     * only affects callers.
     */
    @Expose
    @SerializedName("AM NATIVE TWO")
    private String aMNATIVETWO;

    public String getaMNATIVETWO() {
        return aMNATIVETWO;
    }

    public void setaMNATIVETWO(String aMNATIVETWO) {
        this.aMNATIVETWO = aMNATIVETWO;
    }

    @Expose
    @SerializedName("AM NATIVE THREE")
    private String aMNATIVETHREE;

    public String getaMNATIVETHREE() {
        return aMNATIVETHREE;
    }

    public void setaMNATIVETHREE(String aMNATIVETHREE) {
        this.aMNATIVETHREE = aMNATIVETHREE;
    }

    @Expose
    @SerializedName("AM NATIVE FOUR")
    private String aMNATIVEFOUR;

    public String getaMNATIVEFOUR() {
        return aMNATIVEFOUR;
    }

    public void setaMNATIVEFOUR(String aMNATIVEFOUR) {
        this.aMNATIVEFOUR = aMNATIVEFOUR;
    }

    /**
     * Last of the four extra native slots; as with the others, it is null when the payload omits
     * "AM NATIVE FIVE".
     */
    @Expose
    @SerializedName("AM NATIVE FIVE")
    private String aMNATIVEFIVE;

    public String getaMNATIVEFIVE() {
        return aMNATIVEFIVE;
    }

    public void setaMNATIVEFIVE(String aMNATIVEFIVE) {
        this.aMNATIVEFIVE = aMNATIVEFIVE;
    }
}
