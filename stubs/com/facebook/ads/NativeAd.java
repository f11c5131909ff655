package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public class NativeAd extends NoFillAd {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
