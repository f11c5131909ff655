/*
 * Maps one native_banner_ads entry into seven string fields that Gson fills from the keys named in
 * @SerializedName, with plain getters and setters and no validation. Any absent key leaves its
 * field null.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NativeBannerAd {
    @SerializedName("AFMID")
    @Expose
    private String AFMID;
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    /**
     * Aimage_banner, image_banner and image_banner_link are three separate keys, each mapped to
     * its own field. The leading A in Aimage_banner is part of the key and must stay for the match
     * to work.
     */
    @SerializedName("Aimage_banner")
    @Expose
    private String aimageBanner;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("Form_Type")
    @Expose
    private String formType;
    /**
     * imageBanner and imageBannerLink are set independently, and nothing here requires one when
     * the other is present.
     */
    @SerializedName("image_banner")
    @Expose
    private String imageBanner;
    @SerializedName("image_banner_link")
    @Expose
    private String imageBannerLink;

    public String getAFMID() {
        return AFMID;
    }

    public String getAdGId() {
        return adGId;
    }

    public String getAimageBanner() {
        return aimageBanner;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getImageBanner() {
        return imageBanner;
    }

    public String getImageBannerLink() {
        return imageBannerLink;
    }

    public void setAFMID(String AFMID) {
        this.AFMID = AFMID;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public void setAimageBanner(String aimageBanner) {
        this.aimageBanner = aimageBanner;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setImageBanner(String imageBanner) {
        this.imageBanner = imageBanner;
    }

    public void setImageBannerLink(String imageBannerLink) {
        this.imageBannerLink = imageBannerLink;
    }

}
