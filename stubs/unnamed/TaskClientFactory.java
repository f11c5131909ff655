package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It makes a new client each time. */
public final class TaskClientFactory implements DependencyProvider<TaskClient> {
    @Override
    public TaskClient provide() {
        return new TaskClient();
    }
}
