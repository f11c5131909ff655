package unnamed;

/**
 * Told when the exit prompt has been dismissed, or could not be shown.
 */
public interface ExitPromptListener {
    void onDismissed();

    void onFailed();
}
