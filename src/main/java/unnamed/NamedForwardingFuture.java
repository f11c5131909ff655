/*
 * Pairs a ListenableFuture with a tag and a name; neither reaches the delegate, since cancel, both
 * get variants, the status checks and addListener pass straight through. Cancelling this wrapper
 * therefore cancels the wrapped future, and only toString uses the name.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards every call to a wrapped future and carries a tag and a name.
 */
public final class NamedForwardingFuture<E, V> implements ListenableFuture<V> {

  public final E tag;
  public final String name;
  public final ListenableFuture<V> delegate;

  public NamedForwardingFuture(E tag, String name, ListenableFuture<V> delegate) {
    this.tag = tag;
    this.name = name;
    this.delegate = delegate;
  }

  public final E getTag() {
    return tag;
  }

  public final String getName() {
    return name;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final String toString() {
    // Sizes the builder for the name plus '@' plus an int identity hash of up to 11 characters,
    // and a null name prints as "null". For the name "fetch" this gives something like
    // "fetch@12345678", which identifies this wrapper object, not the delegate.
    return new StringBuilder(String.valueOf(name).length() + 12)
            .append(name)
            .append(String.valueOf('@'))
            .append(System.identityHashCode(this))
            .toString();
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }
}
