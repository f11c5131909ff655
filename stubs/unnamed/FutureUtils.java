package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It hands on to Guava's futures. */
public final class FutureUtils {
    public static <T> ListenableFuture<T> immediateFuture(T value) {
        return Futures.immediateFuture(value);
    }

    @SuppressWarnings("unchecked")
    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncLoader loader, Executor executor) {
        return Futures.transformAsync(input, value -> (ListenableFuture<O>) loader.load(value), executor);
    }
}
