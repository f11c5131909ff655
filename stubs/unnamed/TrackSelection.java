package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A choice among the tracks of a group; a disables it. */
public interface TrackSelection {
    void a();

    int getSelectionReason();

    Object getSelectionData();

    int getSelectedIndex();

    void onPlaybackSpeed(float playbackSpeed);

    void updateSelection(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] iterators);

    /** Makes the selections for a set of definitions. */
    interface Factory {
        TrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter);
    }

    /** A group and the tracks in it to choose from. */
    final class Definition {
        public final TrackGroup group;
        public final int[] tracks;
        public final int reason;
        public final Object data;

        public Definition(TrackGroup group, int[] tracks, int reason, Object data) {
            this.group = group;
            this.tracks = tracks;
            this.reason = reason;
            this.data = data;
        }
    }
}
