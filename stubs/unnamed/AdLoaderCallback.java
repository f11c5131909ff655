package unnamed;

import com.google.android.gms.ads.internal.zzl;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The loader's side of a web view, with the context that made it. */
public final class AdLoaderCallback extends zzl {
    public final AdLoaderContext loaderContext;

    public AdLoaderCallback(AdLoaderContext loaderContext) {
        this.loaderContext = loaderContext;
    }
}
