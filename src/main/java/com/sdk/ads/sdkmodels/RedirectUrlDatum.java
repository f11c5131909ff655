/*
 * Gson model that pairs an ads_type string with a redirect_url string. @Keep preserves it through
 * shrinking, missing keys leave its fields null, and the accessors store and return the values
 * unchanged.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RedirectUrlDatum {

    @SerializedName("ads_type")
    @Expose
    private String adsType;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
