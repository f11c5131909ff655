package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Single no-argument notification; implementers decide what the event means. It may come from
 * another process, through Stub.
 */
public interface Callback extends IInterface {
	void onEvent() throws RemoteException;

	/** Receives onEvent calls through a binder; asInterface gives a Callback for any binder. */
	abstract class Stub extends Binder implements Callback {
		static final String DESCRIPTOR = "unnamed.Callback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static Callback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof Callback) {
				return (Callback) local;
			}
			return new Callback() {
				@Override
				public void onEvent() throws RemoteException {
					Parcel data = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						binder.transact(FIRST_CALL_TRANSACTION, data, null, FLAG_ONEWAY);
					} finally {
						data.recycle();
					}
				}

				@Override
				public IBinder asBinder() {
					return binder;
				}
			};
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != FIRST_CALL_TRANSACTION) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			onEvent();
			return true;
		}
	}
}
