package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A provider under the name that some of the copied factories use. */
public interface DependencyProvider<T> {
    T provide();
}
