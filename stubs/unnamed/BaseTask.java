package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A task that reads one value through a method that it finds by name; without the method it does nothing. */
public abstract class BaseTask implements Callable<Void> {
    public final TaskConfig source;
    public final TaskParams holder;
    public final Method method;

    public BaseTask(TaskConfig config, String className, String methodName, TaskParams params, int initialDelay, int maxDelay) {
        this.source = config;
        this.holder = params;
        this.method = ReflectiveMethods.find(className, methodName);
    }

    public abstract void run() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Void call() throws Exception {
        if (method != null) {
            run();
        }
        return null;
    }
}
