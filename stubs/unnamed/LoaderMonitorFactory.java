package unnamed;

import javax.inject.Provider;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It makes a new monitor each time. */
public final class LoaderMonitorFactory implements Provider<LoaderMonitor> {
    @Override
    public LoaderMonitor get() {
        return new LoaderMonitor();
    }
}
