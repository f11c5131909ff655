/*
 * Runnable that executes a RemoteTask and logs a RemoteException instead of propagating it;
 * unchecked exceptions still escape run.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {
    public final RemoteTask target;

    public RemoteCallRunnable(RemoteTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            this.target.execute();
        } catch (RemoteException e) {
            Logger.logError("#007 Could not call remote method.", e);
        }
    }
}
