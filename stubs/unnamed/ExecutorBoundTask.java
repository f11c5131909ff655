package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Event data with the executor that handles it. */
public final class ExecutorBoundTask<T> {
    public final EventData eventData;
    public final Executor executor;

    public ExecutorBoundTask(EventData eventData, Executor executor) {
        this.eventData = eventData;
        this.executor = executor;
    }
}
