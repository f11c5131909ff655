/*
 * Maps one interstitial_ads entry into fifteen string fields that Gson fills from the keys named
 * in @SerializedName. The class does no parsing or validation. Every value, including size, colors
 * and skip timing, reaches callers as the raw JSON string, or as null when its key is absent.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class InterstitialAd {
    @SerializedName("AFMID")
    @Expose
    private String AFMID;
    @SerializedName("ad_content_type")
    @Expose
    private String adContentType;
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    /**
     * ad_size is kept as text, and this class attaches no unit or format to it, so any conversion
     * is left to the caller.
     */
    @SerializedName("ad_size")
    @Expose
    private String adSize;
    /**
     * button_color_code and gradient_color_code are raw strings. If a caller hands them to a color
     * parser, it must handle a null or malformed value there, because nothing here supplies a
     * default.
     */
    @SerializedName("button_color_code")
    @Expose
    private String buttonColorCode;
    @SerializedName("cta_button_text")
    @Expose
    private String ctaButtonText;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("Form_Type")
    @Expose
    private String formType;
    @SerializedName("gradient_color_code")
    @Expose
    private String gradientColorCode;
    @SerializedName("icon_link")
    @Expose
    private String iconLink;
    @SerializedName("image_link")
    @Expose
    private String imageLink;
    /**
     * This type uses the key short_desc, while NativeAd uses short_description, so copying the
     * field between the two classes also needs the key changed.
     */
    @SerializedName("short_desc")
    @Expose
    private String shortDesc;
    /**
     * skip_after is a string, so numeric use needs parsing and a null check, because an absent key
     * leaves it null rather than zero.
     */
    @SerializedName("skip_after")
    @Expose
    private String skipAfter;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * video_link sits beside image_link and icon_link with no rule tying any of them to
     * ad_content_type, so each may be null independently of the others.
     */
    @SerializedName("video_link")
    @Expose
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

    public String getAdSize() {
        return adSize;
    }

    public String getButtonColorCode() {
        return buttonColorCode;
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

    public String getGradientColorCode() {
        return gradientColorCode;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getSkipAfter() {
        return skipAfter;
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

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public void setButtonColorCode(String buttonColorCode) {
        this.buttonColorCode = buttonColorCode;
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

    public void setGradientColorCode(String gradientColorCode) {
        this.gradientColorCode = gradientColorCode;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSkipAfter(String skipAfter) {
        this.skipAfter = skipAfter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

}
