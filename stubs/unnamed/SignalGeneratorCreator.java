package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public interface SignalGeneratorCreator extends IInterface {
    SignalGenerator newSignalGenerator(WrappedObject context, RequestInfo requestInfo, int version) throws RemoteException;
}
