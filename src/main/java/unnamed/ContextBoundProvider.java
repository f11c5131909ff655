/*
 * Supplier that builds a new NetworkClient from the injected context on each get() call, with no
 * caching.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ContextBoundProvider implements Supplier {

    public final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The cast means the provider must be a ContextSupplier, or a ClassCastException follows.
        Context context = ((ContextSupplier) this.contextProvider).getContext();
        NetworkClient client = new NetworkClient(context);
        return client;
    }
}
