package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The shared background executor, and the main thread for listeners. */
public final class AdExecutors {
    public static final ListeningExecutor DEFAULT_EXECUTOR = ThreadPool.executor;
    public static final Executor LISTENER_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);
}
