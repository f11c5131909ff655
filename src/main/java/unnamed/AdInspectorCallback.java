/*
 * Callback interface for the platform's IInterface, reporting that the ad inspector closed, with
 * an optional error.
 */
package unnamed;

import android.os.IInterface;

import javax.annotation.Nullable;

public interface AdInspectorCallback extends IInterface {
    void onAdInspectorClosed(@Nullable AdErrorParcel adErrorParcel);
}
