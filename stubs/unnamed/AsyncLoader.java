package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A step that starts asynchronous work from the result of the step before. */
public interface AsyncLoader {
    ListenableFuture load(Object input) throws WebViewInitException;
}
