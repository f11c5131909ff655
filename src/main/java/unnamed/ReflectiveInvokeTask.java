/*
 * Calls a static method reflectively with the source's id and stores the Long it returns in the
 * holder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Task that reflectively invokes a method and stores its result.
 */
public final class ReflectiveInvokeTask extends BaseTask {

  public ReflectiveInvokeTask(TaskConfig config, String folderName, String pre, TaskParams params,
      int initialDelay, int maxDelay) {
    super(
        config,
        "",
        "",
        params,
        initialDelay,
        12);
  }

  @Override
  public final void run() throws IllegalAccessException, InvocationTargetException {
    // -1 is stored first, so it stays in place if the invoke throws or the result is not a Long.
    holder.setValue(-1L);

    Long packageVersion = (Long) method.invoke(null, source.getId());
    holder.setValue(packageVersion);
  }
}
