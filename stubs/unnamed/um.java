package unnamed;

import android.content.Context;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. One of the seven constraint controllers; which constraint it checks, the shortened name does not say. */
public final class um extends sm<Boolean> {
    public um(Context context, ho taskExecutor) {
        super(context, taskExecutor);
    }
}
