/*
 * Passes ad-inspector close events to the closed listener kept in the AdInspectorHolder singleton.
 * A non-null error parcel is copied into an AdInspectorError; a null parcel is passed on as a null
 * error.
 */
package unnamed;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

import javax.annotation.Nullable;

public final class AdInspectorListener extends AdInspectorBase {
    /**
     * The config argument is not used or kept.
     */
    public AdInspectorListener(AdInspectorConfig adInspectorConfig) {
    }

    @Override
    public final void onAdInspectorClosed(@Nullable AdErrorParcel adErrorParcel) {
        OnAdInspectorClosedListener closedListener = AdInspectorHolder.getClosedListener(AdInspectorHolder.getInstance());
        // If no listener is registered, the close event is dropped.
        if (closedListener != null) {
            closedListener.onAdInspectorClosed(adErrorParcel == null ? null : new AdInspectorError(adErrorParcel.errorCode, adErrorParcel.errorMessage, adErrorParcel.errorDomain));
        }
    }
}
