package unnamed;

/**
 * Callback for ad events and for playback start and stop notifications.
 */
public interface PlaybackListener {

    void onEvent(AdEvent event);
    public abstract void onPlaybackStarted();
    public abstract void onPlaybackStopped();
}
