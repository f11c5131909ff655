/*
 * Supplier that assembles a new Loader on every get call from injected providers. Plain providers
 * are read with get, while the context, weak context, client info and monitor providers are cast
 * to concrete types and read through their own methods. The default executor comes from the static
 * AdExecutors.DEFAULT_EXECUTOR rather than from a provider.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Supplier {
    public final Provider<Executor> executorProvider;
    public final Provider<Context> contextProvider;
    public final Provider<WeakReference<Context>> weakContextProvider;
    public final Provider<Executor> secondaryExecutorProvider;
    public final Provider<LoaderSettings> settingsProvider;
    public final Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider<LoaderState> stateProvider;
    public final Provider<ClientInfo> clientInfoProvider;
    public final Provider<LoaderMonitor> monitorProvider;
    
    public ServiceFactory(final Provider<Executor> executorProvider, final Provider<Context> contextProvider, final Provider<WeakReference<Context>> weakContextProvider, final Provider<Executor> secondaryExecutorProvider, final Provider<LoaderSettings> settingsProvider, final Provider<ScheduledExecutorService> scheduledExecutorProvider, final Provider<LoaderState> stateProvider, final Provider<ClientInfo> clientInfoProvider, final Provider<LoaderMonitor> monitorProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.weakContextProvider = weakContextProvider;
        this.secondaryExecutorProvider = secondaryExecutorProvider;
        this.settingsProvider = settingsProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.stateProvider = stateProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.monitorProvider = monitorProvider;
    }
    
    @Override
    public final Object get() {
        final Executor executor = this.executorProvider.get();
        // Throws ClassCastException unless this provider is a ContextProvider; the weak-context,
        // client-info and monitor lookups below carry the same requirement for their own types.
        final Context context = ((ContextProvider) this.contextProvider).provideContext();
        final WeakReference<Context> weakContext = ((WeakContextProvider) this.weakContextProvider).provideWeakContext();
        final ListeningExecutor defaultExecutor = AdExecutors.DEFAULT_EXECUTOR;
        Preconditions2.requireProvided(defaultExecutor);
        final LoaderSettings settings = this.settingsProvider.get();
        final ScheduledExecutorService scheduledExecutor = this.scheduledExecutorProvider.get();
        final LoaderState state = this.stateProvider.get();
        final ClientInfo clientInfo = ((ClientInfoProvider) this.clientInfoProvider).provideClientInfo();
        final LoaderMonitor monitor = ((LoaderMonitorFactory) this.monitorProvider).get();
        // Each call builds a new Loader; whether its parts are shared between Loaders depends on
        // what each provider returns.
        return new Loader(executor, context, weakContext, defaultExecutor, settings, scheduledExecutor, state, clientInfo, monitor);
    }
}
