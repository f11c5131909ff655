package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A call that makes an SDK object in one of three ways: remotely, through the client API, or a fallback. */
public abstract class AdClientCall {
    public abstract Object createFallback();

    public abstract Object createRemote();

    public abstract Object createFromClientApi(AdClientApi clientApi);
}
