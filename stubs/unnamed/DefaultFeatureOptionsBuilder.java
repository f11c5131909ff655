package unnamed;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public class DefaultFeatureOptionsBuilder extends FeatureOptionsBuilder {
    private boolean visible;
    private boolean enabled;

    @Override
    public FeatureOptionsBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    public FeatureOptionsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
