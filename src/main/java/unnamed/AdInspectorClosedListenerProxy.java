/*
 * Client-side Binder stub for an ad-inspector-closed listener: the call writes the error parcel
 * into a data parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdInspectorClosedListenerProxy extends BaseProxy implements AdInspectorCallback {
    public AdInspectorClosedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(AdErrorParcel adErrorParcel) {
        Parcel parcel = obtainData();
        ParcelUtils.writeParcelable(parcel, adErrorParcel);
        transact(1, parcel);
    }
}
