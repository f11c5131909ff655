package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What a signal task works for: its id. */
public class TaskConfig {
    private String id;

    public String getId() {
        return id;
    }
}
