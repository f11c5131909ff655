package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The SDK's ad manager, which is not here: every load ends in a no-fill error, as in the other ad stand-ins. */
public final class AdManagerProxy {
    private OrientationConfig orientationConfig;
    private AppOpenLoadListener loadListener;

    public void setOrientationConfig(OrientationConfig config) throws RemoteException {
        orientationConfig = config;
    }

    public void setLoadListener(AppOpenLoadListener listener) throws RemoteException {
        loadListener = listener;
    }

    public void loadAd(AdRequestParams request) throws RemoteException {
        AppOpenLoadListener listener = loadListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(
                    new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
        }
    }
}
