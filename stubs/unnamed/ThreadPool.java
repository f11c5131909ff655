package unnamed;

import java.util.concurrent.Executors;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The ad SDK's shared background threads. */
public final class ThreadPool {
    public static final ListeningExecutor executor = Executors.newCachedThreadPool()::execute;
    public static final ListeningExecutor EXECUTOR = executor;
}
