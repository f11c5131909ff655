package unnamed;

import com.google.android.gms.ads.internal.zzi;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What a web view of an ad is made for. */
public class AdConfig {
    public final zzi source;

    public AdConfig(zzi source) {
        this.source = source;
    }
}
