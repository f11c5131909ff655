package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public class InterstitialAd extends NoFillAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** Never loaded here, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
