package unnamed;

import android.os.ConditionVariable;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public class AudioTrackPlayer {
    private final ConditionVariable releaseCondition = new ConditionVariable(true);

    public static ConditionVariable releaseCondition(AudioTrackPlayer player) {
        return player.releaseCondition;
    }
}
