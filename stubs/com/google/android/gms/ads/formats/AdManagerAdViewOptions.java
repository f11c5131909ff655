package com.google.android.gms.ads.formats;

import unnamed.AdViewOptionsHandle;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): zza gives the handle that the SDK's request carries. */
public final class AdManagerAdViewOptions {
    private final AdViewOptionsHandle handle = new AdViewOptionsHandle();

    public AdViewOptionsHandle zza() {
        return handle;
    }
}
