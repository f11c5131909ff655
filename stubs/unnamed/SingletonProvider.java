package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A provider that asks its delegate once, under a lock, and keeps the answer. */
public final class SingletonProvider<T> implements bh5<T> {
    private bh5<T> delegate;
    private T value;

    public SingletonProvider(bh5<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized T zzb() {
        if (delegate != null) {
            value = delegate.zzb();
            delegate = null;
        }
        return value;
    }
}
