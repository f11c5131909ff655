package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A task that makes an ad object in one of three ways: a fallback, a local factory, or a remote creator.
 * The copied tasks name these ways in two sets of names; each task answers under the names it has. */
public abstract class AdTask {
    public Object getFallback() {
        return prepare();
    }

    public Object prepare() {
        return getFallback();
    }

    public Object getLocal() {
        return loadAd();
    }

    public Object loadAd() {
        return getLocal();
    }

    /** No remote creator is reached here. */
    public Object getRemote(OverlayCreator creator) {
        return null;
    }

    public Object loadAdAsync(RemoteAdClient client) {
        return null;
    }
}
