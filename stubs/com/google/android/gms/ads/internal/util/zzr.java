package com.google.android.gms.ads.internal.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an internal helper of Google Mobile Ads (not served), under the name that the copied files use: zzF tells whether an identifier is missing, zza copies a list of URLs (none gives an empty list). */
public final class zzr {
    public static boolean zzF(String identifier) {
        return TextUtils.isEmpty(identifier);
    }

    public static List<String> zza(List<String> urls) {
        return urls == null ? new ArrayList<>() : new ArrayList<>(urls);
    }
}
