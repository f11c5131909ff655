package com.facebook.ads;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
