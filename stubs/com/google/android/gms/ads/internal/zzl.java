package com.google.android.gms.ads.internal;

/** Stand-in for an internal class of Google Mobile Ads (not served), under the name that the copied files use: the loader side of an ad web view. */
public class zzl {
}
