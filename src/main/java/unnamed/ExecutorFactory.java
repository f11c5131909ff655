/*
 * Builds a new ClockedExecutor on each get call, pairing the clock from clockProvider with the
 * shared ThreadPool.executor.
 */
package unnamed;

import javax.inject.Provider;

import java.util.concurrent.Executor;

/** Factory that creates a {@link ClockedExecutor}. */
public final class ExecutorFactory implements Supplier {
  public final Provider<Clock> clockProvider;
  public final Provider<Executor> executorProvider;

  public ExecutorFactory(Provider<Clock> clockProvider, Provider<Executor> executorProvider) {
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    Clock clock = clockProvider.get();
    // The executor comes from the static ThreadPool field, not from executorProvider, so every
    // ClockedExecutor built here shares it.
    ListeningExecutor executor = ThreadPool.executor;
    Preconditions2.requireProvided(executor);
    return new ClockedExecutor<>(clock, executor);
  }
}
