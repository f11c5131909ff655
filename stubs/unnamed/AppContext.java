package unnamed;

import android.content.Context;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private Context context;

    public static AppContext get() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
