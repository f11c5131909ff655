package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): every load ends in a no-fill error. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
