package unnamed;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public abstract class FeatureOptionsBuilder {
    public abstract FeatureOptionsBuilder setVisible(boolean visible);

    public abstract FeatureOptionsBuilder setEnabled(boolean enabled);
}
