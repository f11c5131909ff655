package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A decoded subtitle, with its time and flags; release gives it back to its decoder. */
public abstract class DecoderOutputBuffer {
    public long timeUs;
    public Subtitle subtitle;
    public long subsampleOffsetUs;
    private int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setOutput(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    public void clear() {
        flags = 0;
        subtitle = null;
    }

    public abstract void release();
}
