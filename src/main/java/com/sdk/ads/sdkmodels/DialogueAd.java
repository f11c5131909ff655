/*
 * Maps one dialogue_ads entry into eight string fields that Gson fills from the keys named in
 * @SerializedName. The class only stores these values and offers getters and setters, with no
 * checks and no conversion.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DialogueAd {
    @SerializedName("AFMID")
    @Expose
    private String AFMID;
    /**
     * ad_content_type is held as free text, and nothing here checks it against video_link or
     * dialog_image_link. Both of those may be set, both may be null, or only one may be present,
     * depending solely on the JSON.
     */
    @SerializedName("ad_content_type")
    @Expose
    private String adContentType;
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    @SerializedName("dialog_image_link")
    @Expose
    private String dialogImageLink;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("Form_Type")
    @Expose
    private String formType;
    /**
     * skip_after is stored as a String, not a number. A caller that wants a numeric value must
     * parse it and must handle null when the key is absent.
     */
    @SerializedName("skip_after")
    @Expose
    private String skipAfter;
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

    public String getDialogImageLink() {
        return dialogImageLink;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getSkipAfter() {
        return skipAfter;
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

    public void setDialogImageLink(String dialogImageLink) {
        this.dialogImageLink = dialogImageLink;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setSkipAfter(String skipAfter) {
        this.skipAfter = skipAfter;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

}
