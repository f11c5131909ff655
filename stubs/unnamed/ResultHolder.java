package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It holds the state of a result: 0 while waiting. */
public final class ResultHolder {
    private final AtomicInteger resultState = new AtomicInteger();

    public static AtomicInteger getResultState(ResultHolder holder) {
        return holder.resultState;
    }
}
