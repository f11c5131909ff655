package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. An object handed across to the SDK's remote side. */
public final class WrappedObject {
    public final Object object;

    WrappedObject(Object object) {
        this.object = object;
    }
}
