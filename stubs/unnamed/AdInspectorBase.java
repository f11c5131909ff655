package unnamed;

import android.os.Parcel;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The receiving side of the inspector-closed callback. */
public abstract class AdInspectorBase extends BaseBinder implements AdInspectorCallback {
    public AdInspectorBase() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onAdInspectorClosed(ParcelUtils.createParcelable(data, AdErrorParcel.CREATOR));
        reply.writeNoException();
        return true;
    }
}
