/*
 * Carries the ad configuration found under ads_new. For each ad format it holds a list of typed
 * entries (interstitial, native, dialogue, native banner, back press, product and banner) beside a
 * string whose key ends in Master, plus the Ads_Group list and two app-group strings. Gson fills
 * every field by reflection from the exact key given in @SerializedName. The getters return the
 * stored references, so a returned list is the live list held here, not a copy.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdsNew {
    /**
     * Some keys below contain spaces and others use underscores, for example Ads App Group beside
     * Ads_App_Group_Shuffle. Each annotation string must match its JSON key character for
     * character, while the Java field names can be changed freely.
     */
    @SerializedName("Ads_Group")
    @Expose
    private List<AdsGroup> adsGroup = null;
    @SerializedName("Ads App Group")
    @Expose
    private String adsAppGroup;
    @SerializedName("Ads_App_Group_Shuffle")
    @Expose
    private String adsAppGroupShuffle;
    /**
     * Each Master string is kept as raw text, and nothing in this class reads or validates it; its
     * meaning is left to whatever code calls the getter.
     */
    @SerializedName("Back Press Master")
    @Expose
    private String backPressMaster;
    @SerializedName("Banner Ads Master")
    @Expose
    private String bannerAdsMaster;
    @SerializedName("Dialogue Master")
    @Expose
    private String dialogueMaster;
    @SerializedName("Interstitial Master")
    @Expose
    private String interstitialMaster;
    @SerializedName("Native Banner Master")
    @Expose
    private String nativeBannerMaster;
    @SerializedName("Native Master")
    @Expose
    private String nativeMaster;
    /**
     * List fields start as null and stay null when their key is absent, so an absent key and an
     * explicit JSON null look the same to callers, while an empty JSON array produces an empty
     * list.
     */
    @SerializedName("interstitial_ads")
    @Expose
    private List<InterstitialAd> interstitialAds = null;
    @SerializedName("native_ads")
    @Expose
    private List<NativeAd> nativeAds = null;
    @SerializedName("dialogue_ads")
    @Expose
    private List<DialogueAd> dialogueAds = null;
    @SerializedName("native_banner_ads")
    @Expose
    private List<NativeBannerAd> nativeBannerAds = null;
    @SerializedName("back_press_ads")
    @Expose
    private List<BackPressAd> backPressAds = null;
    @SerializedName("product_ads")
    @Expose
    private List<ProductAd> productAds = null;

    /**
     * banner_ads and Product Ads Master are declared after the other fields, but field order has
     * no effect on how Gson matches keys.
     */
    @SerializedName("banner_ads")
    @Expose
    private List<BannerAd> bannerAds = null;

    @SerializedName("Product Ads Master")
    @Expose
    private String productAdsMaster;

    /**
     * The getters and setters only read and write the fields; the setters store the passed
     * reference as it is, with no copy and no null check.
     */
    public String getAdsAppGroup() {
        return adsAppGroup;
    }

    public String getAdsAppGroupShuffle() {
        return adsAppGroupShuffle;
    }

    public List<AdsGroup> getAdsGroup() {
        return adsGroup;
    }

    public List<BackPressAd> getBackPressAds() {
        return backPressAds;
    }

    public String getBackPressMaster() {
        return backPressMaster;
    }

    public List<BannerAd> getBannerAds() {
        return bannerAds;
    }

    public String getBannerAdsMaster() {
        return bannerAdsMaster;
    }

    public List<DialogueAd> getDialogueAds() {
        return dialogueAds;
    }

    public String getDialogueMaster() {
        return dialogueMaster;
    }

    public List<InterstitialAd> getInterstitialAds() {
        return interstitialAds;
    }

    public String getInterstitialMaster() {
        return interstitialMaster;
    }

    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    public List<NativeBannerAd> getNativeBannerAds() {
        return nativeBannerAds;
    }

    public String getNativeBannerMaster() {
        return nativeBannerMaster;
    }

    public String getNativeMaster() {
        return nativeMaster;
    }

    public List<ProductAd> getProductAds() {
        return productAds;
    }

    public String getProductAdsMaster() {
        return productAdsMaster;
    }

    public void setAdsAppGroup(String adsAppGroup) {
        this.adsAppGroup = adsAppGroup;
    }

    public void setAdsAppGroupShuffle(String adsAppGroupShuffle) {
        this.adsAppGroupShuffle = adsAppGroupShuffle;
    }

    public void setAdsGroup(List<AdsGroup> adsGroup) {
        this.adsGroup = adsGroup;
    }

    public void setBackPressAds(List<BackPressAd> backPressAds) {
        this.backPressAds = backPressAds;
    }

    public void setBackPressMaster(String backPressMaster) {
        this.backPressMaster = backPressMaster;
    }

    public void setBannerAds(List<BannerAd> bannerAds) {
        this.bannerAds = bannerAds;
    }

    public void setBannerAdsMaster(String bannerAdsMaster) {
        this.bannerAdsMaster = bannerAdsMaster;
    }

    public void setDialogueAds(List<DialogueAd> dialogueAds) {
        this.dialogueAds = dialogueAds;
    }

    public void setDialogueMaster(String dialogueMaster) {
        this.dialogueMaster = dialogueMaster;
    }

    public void setInterstitialAds(List<InterstitialAd> interstitialAds) {
        this.interstitialAds = interstitialAds;
    }

    public void setInterstitialMaster(String interstitialMaster) {
        this.interstitialMaster = interstitialMaster;
    }

    public void setNativeAds(List<NativeAd> nativeAds) {
        this.nativeAds = nativeAds;
    }

    public void setNativeBannerAds(List<NativeBannerAd> nativeBannerAds) {
        this.nativeBannerAds = nativeBannerAds;
    }

    public void setNativeBannerMaster(String nativeBannerMaster) {
        this.nativeBannerMaster = nativeBannerMaster;
    }

    public void setNativeMaster(String nativeMaster) {
        this.nativeMaster = nativeMaster;
    }

    public void setProductAds(List<ProductAd> productAds) {
        this.productAds = productAds;
    }

    public void setProductAdsMaster(String productAdsMaster) {
        this.productAdsMaster = productAdsMaster;
    }

}
