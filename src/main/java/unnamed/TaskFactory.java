/*
 * Creates a ListenableFuture task for the given TaskRequest.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskFactory<RetT> {
    ListenableFuture<RetT> createTask(TaskRequest uploadRequest);
}
