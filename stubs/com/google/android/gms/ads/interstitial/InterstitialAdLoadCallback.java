package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): every load ends in a no-fill error. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
