package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class PaidEventListenerProxy extends BaseProxy implements PaidEventListener {
    public PaidEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public void onPaidEvent(AdValueParcel value) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, value);
        transact(1, data);
    }
}
