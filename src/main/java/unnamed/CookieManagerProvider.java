/*
 * Produces, on each get call, a new task chain that supplies the WebView cookie value for a task
 * scope, taking the scope and the context from injected providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzs;

import java.util.concurrent.TimeUnit;

/**
 * Builds the WebView cookie task, with a one-second timeout and a fallback on exceptions.
 */
public final class CookieManagerProvider implements ValueFactory {
    public final ValueProvider<CookieTaskScope> scopeProvider;
    public final ValueProvider<Context> contextProvider;

    public CookieManagerProvider(ValueProvider<CookieTaskScope> session, ValueProvider<Context> context) {
        this.scopeProvider = session;
        this.contextProvider = context;
    }

    @Override
    public final Object get() {

        final CookieTaskScope session = scopeProvider.get();
        final Context context = contextProvider.get();

        // Both providers are read on every call, so each chain is built against the current scope;
        // it gives up after one second and routes any Exception subclass to the shared fallback
        // handler.
        return TaskChain.create(new CookieSupplier(zzs.zze().zzk(context)), CookieSource.WEBVIEW_COOKIE, session)
                .withTimeout(1L, TimeUnit.SECONDS)
                .onException(Exception.class, FallbackHandler.INSTANCE)
                .build();
    }
}
