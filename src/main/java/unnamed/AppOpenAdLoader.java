/*
 * Loads one app open ad. loadAd asks the IdProvider singleton for an ad manager and configures it
 * with this loader's orientation and a listener wrapping the caller's callback. It then starts the
 * load with the request converted by RequestConverter.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader {
    public final Context context;
    public final String adUnitId;
    public final AdRequestData adRequest;
    @AppOpenAd.AppOpenAdOrientation
    public final int orientation;
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final AdapterCreator adListener = new AdapterCreator();
    public final RequestConverter adapter;

    public AdManagerProxy appOpenAd;

    public AppOpenAdLoader(
            final Context context,
            final String adUnitId,
            final AdRequestData adRequest,
            final @AppOpenAd.AppOpenAdOrientation int orientation,
            final AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.loadCallback = loadCallback;
        this.adapter = RequestConverter.INSTANCE;
    }

    /**
     * If no manager is created, nothing further happens and the callback is never invoked.
     * Orientation and listener are set before loadAd so the load result can reach the callback. A
     * RemoteException from any of these calls is only logged.
     */
    public final void loadAd() {
        try {
            appOpenAd =
                    IdProvider.getInstance()
                            .createAppOpenAdManager(context, RequestInfo.forAppOpen(), adUnitId, adListener);

            final OrientationConfig orientationParcel = new OrientationConfig(orientation);
            if (appOpenAd != null) {
                appOpenAd.setOrientationConfig(orientationParcel);
                appOpenAd.setLoadListener(new AppOpenLoadListener(loadCallback, adUnitId));
                appOpenAd.loadAd(adapter.convert(context, adRequest));
            }
        } catch (final RemoteException e) {
            Logger.logError("#007 Could not call remote method.", e);
        }
    }
}
