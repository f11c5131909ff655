package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It finds the creator behind a binder when it lives in this process. */
public final class SignalGeneratorCreatorStub {
    public static SignalGeneratorCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        // A binder from another process gives null here, where a generated AIDL stub would wrap it
        // in a proxy.
        return local instanceof SignalGeneratorCreator ? (SignalGeneratorCreator) local : null;
    }
}
