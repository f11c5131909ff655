package unnamed;

import android.content.Context;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. A manager made from the application context and the shared configuration. */
public class TertiaryManager {
    public final Context context;
    public final ManagerConfig config;

    public TertiaryManager(Context context, ManagerConfig config) {
        this.context = context;
        this.config = config;
    }
}
