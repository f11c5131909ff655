/*
 * Android binder interface with a readiness check, AdEvent result and registration calls, and two
 * string getters.
 */
package unnamed;

import android.os.IInterface;

public interface AdInfoService extends IInterface {
    boolean isReady();

    void onResult(AdEvent adEvent, int i);

    void register(AdEvent adEvent);

    String getToken();

    String getCategory();


}
