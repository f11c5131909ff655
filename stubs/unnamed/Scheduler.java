package unnamed;

/** Stand-in for a class of WorkManager copied into unnamed in a shape that the served WorkManager lacks: only what the copied files use. */
public interface Scheduler {
    void scheduleAll(WorkSpec... workSpecs);

    void cancel(String workSpecId);
}
