/*
 * Forwards every connection change to the delegate's notifyStatus, whether the connection came up
 * or went down.
 */
package unnamed;

public final class ConnectionCallbackAdapter implements ConnectionListener {
    public final StatusNotifier delegate;

    public ConnectionCallbackAdapter(StatusNotifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        this.delegate.notifyStatus();
    }
}
