package com.google.android.gms.ads.formats;

import unnamed.AdViewOptionsHandle;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): zzc gives the handle that the SDK's request carries. */
public final class PublisherAdViewOptions {
    private final AdViewOptionsHandle handle = new AdViewOptionsHandle();

    public AdViewOptionsHandle zzc() {
        return handle;
    }
}
