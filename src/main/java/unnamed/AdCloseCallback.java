package unnamed;

/**
 * Told when a full-screen ad has closed, or when none could be shown.
 */
public interface AdCloseCallback {
    void onAdClosed();
}
