package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes). */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
