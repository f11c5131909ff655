/*
 * Maps one entry of the Ads_Group array into an AdGId string and a list of RedirectUrlDatum items,
 * which Gson fills from the keys named in @SerializedName. Either field stays null when its key is
 * absent.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdsGroup {
    @SerializedName("AdGId")
    @Expose
    private String adGId;
    @SerializedName("redirect_url_data")
    @Expose
    private List<RedirectUrlDatum> redirectUrlData = null;

    public String getAdGId() {
        return adGId;
    }

    public List<RedirectUrlDatum> getRedirectUrlData() {
        return redirectUrlData;
    }

    public void setAdGId(String adGId) {
        this.adGId = adGId;
    }

    public void setRedirectUrlData(List<RedirectUrlDatum> redirectUrlData) {
        this.redirectUrlData = redirectUrlData;
    }

}
