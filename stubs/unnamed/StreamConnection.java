package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.io.InputStream;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The shared connection to the service that gives streams; no such service is on this device, so connecting fails. */
public class StreamConnection {
    public final Object lock = new Object();
    public boolean connecting;
    public StreamRequest request;
    public final SettableFuture<InputStream> future = SettableFuture.create();
    public final Client client = () -> future.setException(new StreamRequestException(2));

    /** Connects to the stream service. */
    public interface Client {
        void checkAvailabilityAndConnect();
    }

    public void onConnectionDone() {
        synchronized (lock) {
            connecting = false;
        }
    }
}
