package unnamed;

/*
 *  Listener for making some action after the end of the timer
 */
public interface TimerCallback {

    void onFinished();
    /**
     * Receives the time remaining in milliseconds.
     */
    void onTick(long millisUntilFinished);
}
