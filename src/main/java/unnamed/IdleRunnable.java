/*
 * Runnable that takes a task owner and a listener but keeps neither; run reads
 * ObjectsUtil.DEFAULT_VALUE into a local.
 */
package unnamed;

public final class IdleRunnable implements Runnable {




    public IdleRunnable(TaskOwner task, TaskListener listener) {

    }

    @Override
    public final void run() {
        int value = ObjectsUtil.DEFAULT_VALUE;
    }
}
