package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class WeakContextProvider implements Provider<WeakReference<Context>> {
    private final WeakReference<Context> value;

    public WeakContextProvider(WeakReference<Context> value) {
        this.value = value;
    }

    public WeakReference<Context> provideWeakContext() {
        return value;
    }

    @Override
    public WeakReference<Context> get() {
        return value;
    }
}
