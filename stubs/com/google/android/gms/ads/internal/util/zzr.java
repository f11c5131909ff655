package com.google.android.gms.ads.internal.util;

import android.text.TextUtils;

/** Stand-in for an internal helper of Google Mobile Ads (not served), under the name that the copied files use: zzF tells whether an identifier is missing. */
public final class zzr {
    public static boolean zzF(String identifier) {
        return TextUtils.isEmpty(identifier);
    }
}
