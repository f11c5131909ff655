/*
 * Adapts a Worker to Runnable, so its process step can run wherever a Runnable is accepted.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final Worker worker;

    public CallbackRunnable(Worker worker) {
        this.worker = worker;
    }

    public static Runnable create(Worker worker) {
        return new CallbackRunnable(worker);
    }

    @Override
    public final void run() {
        this.worker.process();
    }
}
