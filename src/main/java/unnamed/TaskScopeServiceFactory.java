/*
 * Builds a new CookieTaskScope on each provide call. It combines the shared background executor,
 * the scheduled service from executorProvider and the client from clientProvider.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates a {@link CookieTaskScope} from the shared executor and the given providers.
 */
public final class TaskScopeServiceFactory implements DependencyProvider {
  public final DependencyProvider<TaskExecutor> dependencyProvider;
  public final DependencyProvider<ScheduledExecutorService> executorProvider;
  public final DependencyProvider<TaskClient> clientProvider;

  public TaskScopeServiceFactory(
      DependencyProvider<TaskExecutor> dependencyProvider,
      DependencyProvider<ScheduledExecutorService> executorProvider,
      DependencyProvider<TaskClient> clientProvider) {
    this.dependencyProvider = dependencyProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object provide() {
    // The shared executor is used instead of dependencyProvider.
    TaskExecutor executor = SharedExecutors.background;
    // The executor is checked before either provider is asked for a value.
    Preconditions2.requireProvided(executor);
    ScheduledExecutorService service = executorProvider.provide();
    // clientProvider must be a TaskClientFactory, or the cast throws ClassCastException.
    TaskClient client = ((TaskClientFactory) clientProvider).provide();
    return new CookieTaskScope(executor, service, client);
  }
}
