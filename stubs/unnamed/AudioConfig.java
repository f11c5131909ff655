package unnamed;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks (there its constructor is not public): only what the copied files use. */
public final class AudioConfig {
    public final int sampleRateHz;
    public final int channelCount;
    public final String codecs;

    public AudioConfig(int sampleRateHz, int channelCount, String codecs, Object unused) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
