package unnamed;

import javax.inject.Provider;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A provider that asks its delegate once, under a lock, and keeps the answer. */
public final class SingletonProvider<T> implements Provider<T> {
    private Provider<T> delegate;
    private T value;

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized T get() {
        if (delegate != null) {
            value = delegate.get();
            delegate = null;
        }
        return value;
    }
}
