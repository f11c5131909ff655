/*
 * Receives incoming binder transactions for paid-event notifications and passes each decoded value
 * to the abstract onPaidEvent callback, while asInterface gives callers a listener for any binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Binder stub that receives paid event notifications. */
public abstract class PaidEventListenerStub extends BaseBinder implements PaidEventListener {

    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns an interface given a binder.
     *
     * @param binder the binder object.
     */
    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in this process returns its local listener directly, so calls skip parceling;
        // any other binder gets wrapped in a proxy.
        IInterface queryLocal = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return queryLocal instanceof PaidEventListener ? (PaidEventListener) queryLocal : new PaidEventListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false to report it as not
        // handled.
        if (code == 1) {
            onPaidEvent(ParcelHelper.readParcelable(data, AdValueParcel.CREATOR));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
