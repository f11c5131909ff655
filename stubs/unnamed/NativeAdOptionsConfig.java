package unnamed;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Native ad options with the app event setting that they carry. */
public final class NativeAdOptionsConfig {
    public final NativeAdOptions options;
    public AppEventConfig appEvent;

    public NativeAdOptionsConfig(NativeAdOptions options) {
        this.options = options;
    }
}
