package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public class NativeAdView {
    public enum Type { HEIGHT_300, HEIGHT_400 }

    /**
     * An empty view here; the real SDK renders the ad into it.
     */
    public static View render(Context context, NativeAd ad, Type type) {
        return new View(context);
    }
}
