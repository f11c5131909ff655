package unnamed;

/** Stand-in for a class of androidx.loader copied into unnamed in a shape that the served library lacks: only what the copied files use. */
public interface LifecycleSource {
}
