package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It hands on to Play services' object wrapper. */
public final class RemoteObjects {
    public static IObjectWrapper wrap(Object object) {
        return ObjectWrapper.wrap(object);
    }
}
