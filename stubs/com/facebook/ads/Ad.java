package com.facebook.ads;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public interface Ad {
    String getPlacementId();

    boolean isAdLoaded();

    void destroy();
}
