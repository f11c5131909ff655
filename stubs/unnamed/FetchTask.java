package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for a class of Picasso copied into unnamed in a shape that the served Picasso lacks: only what the copied files use. A unit of image work; tasks of equal priority keep the order in which they were made. */
public abstract class FetchTask implements Runnable {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final int sequence = SEQUENCE.incrementAndGet();
    private final RequestLoader.Priority priority;

    public FetchTask(RequestLoader.Priority priority) {
        this.priority = priority;
    }

    public RequestLoader.Priority getPriority() {
        return priority;
    }
}
