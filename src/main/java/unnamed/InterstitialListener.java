package unnamed;

/**
 * Told by InterstitialAdLoader when its in-house interstitial closes, or when it has none to show.
 */
public interface InterstitialListener {
    void onClose();

    /**
     * Called when no in-house interstitial was shown, not after one closes.
     */
    void onDismissed();
}
