package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A factory under another name that the copied factories use. */
public interface ValueFactory {
    Object get();
}
