package unnamed;

import android.os.IInterface;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public interface IResponseInfo extends IInterface {
}
