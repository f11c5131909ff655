/*
 * Each call to provide pulls fresh event data from eventDataProvider, reads the shared executor
 * from the static ExecutorHolder.executor, passes it to Preconditions2.requireProvided, and
 * returns a new ExecutorBoundTask pairing the two, so no task is reused between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Creates {@link ExecutorBoundTask}s from the provided {@link EventData} and the shared
 * executor.
 */

public final class ExecutorBoundTaskFactory implements DependencyProvider {

  public ExecutorBoundTaskFactory(
    DependencyProvider<EventData> eventDataProvider,
    DependencyProvider<Executor> executorProvider) {
    this.eventDataProvider = eventDataProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object provide() {
    EventData eventData = eventDataProvider.provide();
    ListeningExecutor executor = ExecutorHolder.executor;
    Preconditions2.requireProvided(executor);
    return new ExecutorBoundTask<>(eventData, executor);
  }

  public final DependencyProvider<EventData> eventDataProvider;
  public final DependencyProvider<Executor> executorProvider;
}
