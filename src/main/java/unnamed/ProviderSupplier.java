/*
 * Supplier that, on each get, takes a listener from the provider and binds it to the shared
 * ExecutorHolder executor in a new ListenerBinding; the module argument is unused.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderSupplier implements Supplier {
    public final Provider<AdEventListener> provider;

    public ProviderSupplier(SupplierModule module, Provider<AdEventListener> provider) {
        this.provider = provider;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        AdEventListener listener = this.provider.get();
        return new ListenerBinding<>(listener, ExecutorHolder.executor);
    }
}
