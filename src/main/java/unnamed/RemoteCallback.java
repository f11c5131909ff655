/*
 * Binder-style interface carrying a single completion notification.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

    void notifyComplete();
}
