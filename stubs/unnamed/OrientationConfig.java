package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class OrientationConfig {
    public final int orientation;

    public OrientationConfig(int orientation) {
        this.orientation = orientation;
    }
}
