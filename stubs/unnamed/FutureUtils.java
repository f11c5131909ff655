package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It hands on to Guava's futures. */
public final class FutureUtils {
    public static <T> ListenableFuture<T> immediateFuture(T value) {
        return Futures.immediateFuture(value);
    }

    public static <T> ListenableFuture<T> immediateFailed(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }

    public static <T> ListenableFuture<T> withTimeout(ChainedFuture<T> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return ChainedFuture.from(Futures.withTimeout(input, time, unit, scheduler));
    }

    public static <V, X extends Throwable> ListenableFuture<V> withFallback(ChainedFuture<V> input, Class<X> type,
            AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catchingAsync(input, type, fallback, executor);
    }

    @SuppressWarnings("unchecked")
    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncLoader loader, Executor executor) {
        return Futures.transformAsync(input, value -> (ListenableFuture<O>) loader.load(value), executor);
    }
}
