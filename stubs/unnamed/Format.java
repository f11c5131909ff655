package unnamed;

import java.util.List;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. The older factory of audio formats, handing on to ExoPlayer's format builder. */
public final class Format {
    public static com.google.android.exoplayer2.Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize,
            int channelCount, int sampleRate, List<byte[]> initializationData, Object drmInitData, int selectionFlags, String language) {
        // Ignores drmInitData; ExoPlayer's older factory set it on the format.
        return new com.google.android.exoplayer2.Format.Builder()
                .setId(id)
                .setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setAverageBitrate(bitrate)
                .setMaxInputSize(maxInputSize)
                .setChannelCount(channelCount)
                .setSampleRate(sampleRate)
                .setInitializationData(initializationData)
                .setSelectionFlags(selectionFlags)
                .setLanguage(language)
                .build();
    }
}
