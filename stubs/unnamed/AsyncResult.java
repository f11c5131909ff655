package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Work that must run on the main thread; get waits for its result. */
public class AsyncResult {
    private final FutureTask<Object> task;

    public AsyncResult(Callable<Object> work) {
        task = new FutureTask<>(work);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public Object get() throws InterruptedException, ExecutionException {
        return task.get();
    }
}
