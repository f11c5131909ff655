package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): why the ad inspector closed. */
public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
