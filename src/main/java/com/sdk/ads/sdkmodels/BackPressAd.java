/*
 * Maps one back_press_ads entry into eight string fields that Gson fills from the keys named in
 * @SerializedName, each with a plain getter and setter. Any key absent from the JSON leaves its
 * field null.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BackPressAd {
    @SerializedName("AFMID")
    @Expose
    private String AFMID;
    /**
     * The AdGId key also appears on AdsGroup, BannerAd, DialogueAd, InterstitialAd, NativeAd and
     * NativeBannerAd.
     */
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("Form_Type")
    @Expose
    private String formType;
    @SerializedName("icon_link")
    @Expose
    private String iconLink;
    @SerializedName("image_link")
    @Expose
    private String imageLink;
    /**
     * The field is named Keywords with a capital K while the JSON key is lowercase keywords. The
     * annotation, not the field name, decides the match, and the accessors are getKeywords and
     * setKeywords.
     */
    @SerializedName("keywords")
    @Expose
    private String Keywords;
    @SerializedName("title")
    @Expose
    private String title;

    public String getAFMID() {
        return AFMID;
    }

    public String getAdGId() {
        return adGId;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getKeywords() {
        return Keywords;
    }

    public String getTitle() {
        return title;
    }

    public void setAFMID(String AFMID) {
        this.AFMID = AFMID;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
