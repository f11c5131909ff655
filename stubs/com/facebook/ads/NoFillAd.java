/*
 * Ads here never load: isAdLoaded is fixed at false and destroy does nothing, whereas the real
 * Audience Network fetches ads from its servers.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Facebook Audience Network: every load ends in a no-fill error. */
public abstract class NoFillAd implements Ad {
    private final String placementId;

    NoFillAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void destroy() {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, AdError.NO_FILL));
        }
    }

    public static class LoadConfig {
        private final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
