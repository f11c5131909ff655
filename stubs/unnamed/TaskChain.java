package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A task run on its scope's executor, with a time limit and a fallback added step by step. */
public final class TaskChain<T> {
    public final CookieSource source;
    private final CookieTaskScope scope;
    private ListenableFuture<T> future;

    private TaskChain(ListenableFuture<T> future, CookieSource source, CookieTaskScope scope) {
        this.future = future;
        this.source = source;
        this.scope = scope;
    }

    public static <T> TaskChain<T> create(Callable<T> task, CookieSource source, CookieTaskScope scope) {
        ListenableFutureTask<T> future = ListenableFutureTask.create(task);
        scope.executor.execute(future);
        return new TaskChain<>(future, source, scope);
    }

    public TaskChain<T> withTimeout(long timeout, TimeUnit unit) {
        future = Futures.withTimeout(future, timeout, unit, scope.scheduler);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <X extends Throwable> TaskChain<T> onException(Class<X> type, Function<? super X, ?> fallback) {
        future = Futures.catching(future, type, failure -> (T) fallback.apply(failure), scope.executor);
        return this;
    }

    public ListenableFuture<T> build() {
        return future;
    }
}
