/*
 * Binder interface for the multi-instance invalidation service, with a Stub for the serving side
 * and a Proxy for callers in other processes. Codes 1, 2 and 3 carry registerCallback,
 * unregisterCallback and broadcastInvalidation. The Proxy writes the interface token and arguments
 * in the same order that onTransact reads them, so the two sides must change together. asInterface
 * returns the local object when the binder lives in the same process and a Proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;

    void unregisterCallback(Callback callback, int i) throws RemoteException;

    int registerCallback(Callback callback, String str) throws RemoteException;

    abstract class MultiInstanceInvalidationStub extends Binder implements MultiInstanceInvalidationService {

        /**
         * Client-side implementation that marshals each call into a parcel and sends it through
         * the wrapped remote binder.
         */
        public static class Proxy implements MultiInstanceInvalidationService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.MultiInstanceInvalidationService
            public int registerCallback(Callback callback, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    // A null callback is written as a null binder rather than raising an error
                    // here.
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    obtain.writeString(str);
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the service wrote into the reply before the returned
                    // int is read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // unnamed.MultiInstanceInvalidationService
            public void unregisterCallback(Callback callback, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    obtain.writeInt(i);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // unnamed.MultiInstanceInvalidationService
            public void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeInt(i);
                    obtain.writeStringArray(strArr);
                    // Passes flag 1 with no reply parcel, so nothing is read back and no remote
                    // exception reaches the caller.
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        /**
         * Registers this object under the descriptor so that queryLocalInterface on it returns the
         * object itself within the same process.
         */
        public MultiInstanceInvalidationStub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public static MultiInstanceInvalidationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            // Also wraps the binder in a Proxy when the local interface found is of some other
            // type.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationService)) ? new Proxy(iBinder) : (MultiInstanceInvalidationService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Each known code checks the token with enforceInterface before reading arguments in
            // the order the Proxy wrote them. Code 3 writes no reply, matching its one-way send.
            // The remaining recognised code answers with the descriptor string, and all others go
            // to Binder's default handling.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 1598968902) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                        return true;
                    }
                    parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
                    return true;
                }
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                unregisterCallback(Callback.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            int registerCallback = registerCallback(Callback.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
            parcel2.writeNoException();
            parcel2.writeInt(registerCallback);
            return true;
        }
    }
}
