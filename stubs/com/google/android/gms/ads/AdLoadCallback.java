package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): every load ends in a no-fill error. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
