package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): the options of a native ad request. */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /** Builds the options; the default ones are all that the copied files ask for. */
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
