package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It would load a class of the SDK's module from Play services; that module is not on this device, so loading fails. */
public final class DynamiteLoader {
    public static <T> T loadRemoteObject(Context context, String className, Function<IBinder, T> asInterface) throws RemoteLoadException {
        throw new RemoteLoadException("No remote module holds " + className);
    }
}
