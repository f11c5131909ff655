/*
 * Memoizes a Provider. The first get() calls the delegate, caches the result and drops the
 * delegate, so later calls return the cached value.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class LazyProvider<T> implements Provider<T> {
    /**
     * A sentinel that tells "not computed yet" apart from a computed null.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        // Providers that already memoize are returned unwrapped.
        if (!(delegate instanceof LazyProvider) && !(delegate instanceof SingletonProvider)) {
            return new LazyProvider<>(
                    Objects.requireNonNull(
                            delegate));
        } else {
            return delegate;
        }
    }

    @Override
    public final T get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            Provider<T> provider = this.delegate;
            // A null delegate means another call already stored the value, because value is
            // written before delegate is cleared.
            if (provider == null) {
                result = this.value;
            } else {
                result = provider.get();
                this.value = result;
                this.delegate = null;
            }
        }
        return (T) result;
    }
}
