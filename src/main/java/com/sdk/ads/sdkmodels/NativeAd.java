package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * One native ad. Mirrors InterstitialAd but has no size, colour or skip fields.
 */
@Keep
public class NativeAd {
    @JsonName("AFMID")
    @JsonField
    private String AFMID;
    @JsonName("ad_content_type")
    @JsonField
    private String adContentType;
    @JsonName("AdGId")
    @JsonField
    private String adGId;
    @JsonName("cta_button_text")
    @JsonField
    private String ctaButtonText;
    @JsonName("FormName")
    @JsonField
    private String formName;
    @JsonName("Form_Type")
    @JsonField
    private String formType;
    @JsonName("icon_link")
    @JsonField
    private String iconLink;
    @JsonName("image_link")
    @JsonField
    private String imageLink;
    /**
     * Uses "short_description", unlike InterstitialAd's "short_desc", so the two types cannot
     * share a key.
     */
    @JsonName("short_description")
    @JsonField
    private String shortDescription;
    @JsonName("title")
    @JsonField
    private String title;
    @JsonName("video_link")
    @JsonField
    private String videoLink;

    public String getAFMID() {
        return AFMID;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getAdGId() {
        return adGId;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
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

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setAFMID(String AFMID) {
        this.AFMID = AFMID;
    }

    public void setAdContentType(String adContentType) {
        this.adContentType = adContentType;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public void setCtaButtonText(String ctaButtonText) {
        this.ctaButtonText = ctaButtonText;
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

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

}
