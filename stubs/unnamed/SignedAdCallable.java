package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The task that would sign a request with the SDK's protected code; none of that code is here, so it does nothing. */
public final class SignedAdCallable implements Callable<Void> {
    public SignedAdCallable(AdRequest request, String first, String second, AdSignals signals, int slotId, int signalId) {
    }

    @Override
    public Void call() {
        return null;
    }
}
