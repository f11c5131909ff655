package com.facebook.ads;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
