/*
 * Maps one banner_ads entry into three strings (BMID, AdGId and image) that Gson fills from the
 * keys in @SerializedName. Unlike the other ad types it has no AFMID, FormName or Form_Type key,
 * and any absent key leaves its field null.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BannerAd {
    @SerializedName("BMID")
    @Expose
    private String BMID;
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    @SerializedName("image")
    @Expose
    private String image;

    public String getAdGId() {
        return adGId;
    }

    public String getBMID() {
        return BMID;
    }

    public String getImage() {
        return image;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public void setBMID(String BMID) {
        this.BMID = BMID;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
