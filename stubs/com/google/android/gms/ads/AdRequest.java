package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served in a version with these classes): every load ends in a no-fill error. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
