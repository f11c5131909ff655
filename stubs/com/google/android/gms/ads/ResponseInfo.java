package com.google.android.gms.ads;

import unnamed.IResponseInfo;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): what is known about the response to an ad request. */
public final class ResponseInfo {
    private final IResponseInfo info;

    private ResponseInfo(IResponseInfo info) {
        this.info = info;
    }

    /** Wraps the SDK's response info; none gives none. */
    public static ResponseInfo zzb(IResponseInfo info) {
        return info == null ? null : new ResponseInfo(info);
    }
}
