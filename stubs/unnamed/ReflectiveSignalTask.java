package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A task that reads one signal through a method that it finds by name; without the method it does nothing. */
public abstract class ReflectiveSignalTask implements Callable<Void> {
    public final SignalContext signalContext;
    public final SignalBuilder builder;
    public final Method method;

    public ReflectiveSignalTask(SignalContext signalContext, String className, String methodName, SignalBuilder builder, int minVersion, int signalId) {
        this.signalContext = signalContext;
        this.builder = builder;
        this.method = ReflectiveMethods.find(className, methodName);
    }

    public abstract void recordSignal() throws IllegalAccessException;

    @Override
    public Void call() throws Exception {
        if (method != null) {
            recordSignal();
        }
        return null;
    }
}
