package com.google.android.gms.ads.internal;

import android.content.Context;

import unnamed.AdConfig2;

/** Stand-in for an internal class of Google Mobile Ads (not served), under the name that the copied files use: a context with the SDK's version data. */
public final class zzi {
    public final Context context;
    public final AdConfig2 versionInfo;

    public zzi(Context context, AdConfig2 versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }
}
