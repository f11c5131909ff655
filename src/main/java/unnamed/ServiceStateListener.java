package unnamed;

/**
 * Told when the download service starts or stops.
 */
public interface ServiceStateListener {
    /**
     * Both calls carry no data; a listener needing more state must ask for it.
     */
    void onServiceStarted();

    void onServiceStopped();
}
