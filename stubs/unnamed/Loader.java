package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class Loader {
    public final Executor executor;
    public final Context context;
    public final WeakReference<Context> weakContext;
    public final ListeningExecutor defaultExecutor;
    public final LoaderSettings settings;
    public final ScheduledExecutorService scheduledExecutor;
    public final LoaderState state;
    public final ClientInfo clientInfo;
    public final LoaderMonitor monitor;

    public Loader(Executor executor, Context context, WeakReference<Context> weakContext, ListeningExecutor defaultExecutor, LoaderSettings settings,
            ScheduledExecutorService scheduledExecutor, LoaderState state, ClientInfo clientInfo, LoaderMonitor monitor) {
        this.executor = executor;
        this.context = context;
        this.weakContext = weakContext;
        this.defaultExecutor = defaultExecutor;
        this.settings = settings;
        this.scheduledExecutor = scheduledExecutor;
        this.state = state;
        this.clientInfo = clientInfo;
        this.monitor = monitor;
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
