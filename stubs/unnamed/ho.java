package unnamed;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. The task executor. */
public interface ho {
}
