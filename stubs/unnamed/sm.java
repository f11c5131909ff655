package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. A constraint controller: it tracks the work specs that have its constraint and tells its callback when
 * the constraint changes. d tells whether a work spec is held back, e replaces the work specs, f resets and g sets the callback.
 * No tracker of the device's state is here, so the constraint is never found unmet. */
public abstract class sm<T> {
    /** Told which work specs' constraint became met (a) or unmet (b). */
    public interface a {
        void a(List<String> workSpecIds);

        void b(List<String> workSpecIds);
    }

    public final Context context;
    public final ho taskExecutor;
    private final List<String> workSpecIds = new ArrayList<>();
    private boolean constrained;
    private a callback;

    public sm(Context context, ho taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    public boolean d(String workSpecId) {
        return constrained && workSpecIds.contains(workSpecId);
    }

    public void e(List<on> workSpecs) {
        workSpecIds.clear();
        for (on workSpec : workSpecs) {
            workSpecIds.add(workSpec.id);
        }
        if (callback != null && !workSpecIds.isEmpty()) {
            if (constrained) {
                callback.b(workSpecIds);
            } else {
                callback.a(workSpecIds);
            }
        }
    }

    public void f() {
        workSpecIds.clear();
    }

    public void g(a callback) {
        this.callback = callback;
    }
}
