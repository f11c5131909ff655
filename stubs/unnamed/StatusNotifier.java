package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A future of a web view that completes when the view reports its status. */
public interface StatusNotifier extends ListenableFuture<WebView> {
    void notifyStatus();

    static StatusNotifier of(WebView view) {
        return new ViewStatus(view);
    }

    /** Completes with its view at the first status. */
    final class ViewStatus extends AbstractFuture<WebView> implements StatusNotifier {
        private final WebView view;

        ViewStatus(WebView view) {
            this.view = view;
        }

        @Override
        public void notifyStatus() {
            set(view);
        }
    }
}
