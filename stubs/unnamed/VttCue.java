package unnamed;

import com.google.android.exoplayer2.text.Cue;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. */
public final class VttCue {
    /** Collects the text and settings of one WebVTT cue. */
    public static final class CueBuilder {
        public Cue.Builder builder = new Cue.Builder();

        public void reset() {
            builder = new Cue.Builder();
        }

        public Cue build() {
            return builder.build();
        }
    }
}
