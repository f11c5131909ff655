package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): every load ends in a no-fill error. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
