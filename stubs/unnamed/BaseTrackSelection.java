package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. The tracks are kept in order of falling bitrate; isBlacklisted tells whether a track is excluded until a later time. */
public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroup group;
    public final int length;
    private final int[] tracks;
    private final long[] excludedUntilMs;

    public BaseTrackSelection(TrackGroup group, int... tracks) {
        this.group = group;
        this.length = tracks.length;
        Integer[] sorted = new Integer[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            sorted[i] = tracks[i];
        }
        Arrays.sort(sorted, (a, b) -> group.getFormat(b).bitrate - group.getFormat(a).bitrate);
        this.tracks = new int[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            this.tracks[i] = sorted[i];
        }
        this.excludedUntilMs = new long[tracks.length];
    }

    public final int length() {
        return length;
    }

    public final Format getFormat(int index) {
        return group.getFormat(tracks[index]);
    }

    /**
     * Nothing here sets an exclusion time, so this stays false; ExoPlayer's blacklist sets one.
     */
    public final boolean isBlacklisted(int index, long nowMs) {
        return excludedUntilMs[index] > nowMs;
    }
}
