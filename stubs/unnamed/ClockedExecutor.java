package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class ClockedExecutor<T> {
    public final Clock clock;
    public final ListeningExecutor executor;

    public ClockedExecutor(Clock clock, ListeningExecutor executor) {
        this.clock = clock;
        this.executor = executor;
    }
}
