package unnamed;

/** Stand-in for a class of WorkManager copied into unnamed in a shape that the served WorkManager lacks: only what the copied files use. */
public final class MergedData {
}
