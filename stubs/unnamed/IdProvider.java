package unnamed;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It makes the SDK's ad managers. */
public final class IdProvider {
    private static final IdProvider INSTANCE = new IdProvider();

    public static IdProvider getInstance() {
        return INSTANCE;
    }

    public AdManagerProxy createAppOpenAdManager(Context context, RequestInfo requestInfo, String adUnitId, AdapterCreator adapterCreator) throws RemoteException {
        return new AdManagerProxy();
    }
}
