/*
 * Flushes and releases an AudioTrack on its own thread, then opens the player's release condition.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackReleaser extends Thread
{



    public final AudioTrackPlayer player;
    public final AudioTrack track;

    public AudioTrackReleaser(final AudioTrackPlayer player, final String name, final AudioTrack track) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.player = player;
        this.track = track;
    }

    @Override
    public final void run() {
        try {
            this.track.flush();
            this.track.release();
        } finally {
            // Opened in finally, so waiters on the condition are released even when flush or
            // release throws.
            AudioTrackPlayer.releaseCondition(this.player).open();
        }
    }
}
