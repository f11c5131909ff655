package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class AdLoaderOptions {
    public final Object config;
    public final Object extras;

    public AdLoaderOptions(Object config, Object extras) {
        this.config = config;
        this.extras = extras;
    }
}
