package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Stand-in for a class of Picasso copied into unnamed in a shape that the served Picasso lacks: only what the copied files use. */
public final class LoaderUtils {
    /** Makes background threads for image work. */
    public static final class WorkerThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(() -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }, "ImageLoader-Idle");
        }
    }
}
