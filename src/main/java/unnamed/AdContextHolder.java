/*
 * Captures the context, a weak reference to it and the ad configuration from a request-parameter
 * object once, at construction. It then hands them to callers and uses them to build a user-agent
 * string and an ad loader object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.ads.internal.zzs;

import java.lang.ref.WeakReference;

public final class AdContextHolder {

    public final Context context;
    public final WeakReference<Context> contextRef;
    public final AdConfig2 adConfig;

    public AdContextHolder(AdRequestParams2 builder, AdRequestOwner adRequestOwner) {
        this.adConfig = AdRequestParams2.adConfigOf(builder);
        this.context = AdRequestParams2.contextOf(builder);
        this.contextRef = AdRequestParams2.contextRefOf(builder);
    }

    public final Context getContext() {
        return this.context;
    }

    public final WeakReference<Context> getContextRef() {
        return this.contextRef;
    }

    public final AdConfig2 getAdConfig() {
        return this.adConfig;
    }

    public final String getUserAgent() {
        // Asks the library helper anew on each call, passing the stored context and the config's
        // version string; nothing is cached here.
        return zzs.zzc().zze(this.context, this.adConfig.versionString);
    }

    public final AdConfig createAdLoader() {
        return new AdConfig(new zzi(this.context,
                this.adConfig));
    }
}
