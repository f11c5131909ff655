package unnamed;

/** Stand-in for a class of ExoPlayer copied into unnamed (no served version has this shape, and the copied files give no more of it than its name and constructor): only what the copied files use. An extractor of a container format, with its flags. */
public abstract class ContainerExtractor {
    public final int flags;

    ContainerExtractor(int flags) {
        this.flags = flags;
    }
}
