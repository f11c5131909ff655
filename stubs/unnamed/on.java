package unnamed;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. A work spec, known by its id. */
public class on {
    public String id;
}
