package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The executors and client that cookie work runs with. */
public final class CookieTaskScope {
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final TaskClient client;

    public CookieTaskScope(TaskExecutor executor, ScheduledExecutorService scheduler, TaskClient client) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.client = client;
    }
}
