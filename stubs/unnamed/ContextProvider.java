package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class ContextProvider implements Provider<Context> {
    private final Context value;

    public ContextProvider(Context value) {
        this.value = value;
    }

    public Context provideContext() {
        return value;
    }

    @Override
    public Context get() {
        return value;
    }
}
