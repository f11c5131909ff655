package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import java.util.List;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Links an ad group id to its redirect entries. The same AdGId key appears on each ad type, which
 * is presumably how ads are matched to a group.
 */
@Keep
public class AdsGroup {
    @JsonName("AdGId")
    @JsonField
    private String adGId;
    /**
     * Null when the key is missing, not an empty list.
     */
    @JsonName("redirect_url_data")
    @JsonField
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
