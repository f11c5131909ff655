/*
 * Returns a future input stream for a request, sharing one in-flight connection among concurrent
 * callers. Requests rejected by the identifier check fail at once. Otherwise the first caller
 * under the connection lock starts connecting, and later callers reuse its future. Every result is
 * bounded by a flag-controlled timeout in seconds, and any failure, including that timeout, is
 * answered by the fallback loader on the listening executor.
 */
package unnamed;

import android.os.Binder;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

import java.io.InputStream;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StreamFetcher
{
    
    public final LazyProvider<FallbackStreamLoader> fallbackLoader;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutor executor;
    public final StreamConnection connection;

    public StreamFetcher(final ScheduledExecutorService scheduler, final ListeningExecutor executor,
            final StreamConnection connection, final LazyProvider<FallbackStreamLoader> fallbackLoader) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.connection = connection;
        this.fallbackLoader = fallbackLoader;
    }

    public final ListenableFuture<InputStream> fetchStream(final StreamRequest request) {
        final String identifier = request.identifier;
        zzs.zzc();
        ListenableFuture future;
        if (zzr.zzF(identifier)) {
            future = FutureUtils.immediateFailed(new StreamRequestException(1));
        } else {
            final StreamConnection connection = this.connection;
            // A caller that arrives while connecting is true gets the existing future; its own
            // request is not stored, so the connection carries the first caller's request.
            synchronized (connection.lock) {
                if (connection.connecting) {
                    future = connection.future;
                } else {
                    connection.connecting = true;
                    connection.request = request;
                    connection.client.checkAvailabilityAndConnect();
                    connection.future.addListener(() -> connection.onConnectionDone(), AdExecutors.LISTENER_EXECUTOR);
                    future = connection.future;
                }
            }
        }
        // Read here on the calling thread, because inside the fallback lambda, which runs later on
        // the executor, the calling uid would no longer refer to this caller.
        final int callingUid = Binder.getCallingUid();
        return FutureUtils.withFallback(
            (ChainedFuture) FutureUtils.withTimeout(
                ChainedFuture.from(future),
                ((Integer) AdFlags.getInstance().get(FlagKeys.STREAM_TIMEOUT_SECONDS)).intValue(),
                TimeUnit.SECONDS,
                this.scheduler),
            Throwable.class,
            t -> this.fallbackLoader.get().loadStream(request, callingUid),
            this.executor);
    }
}
