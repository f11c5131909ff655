package unnamed;

import android.util.Log;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableBitArray;

/** Parses AAC audio specific config data. */
public final class AacConfigParser {

  private static final int AUDIO_OBJECT_TYPE_ER_BSAC = 22;

  /** Maps a channel configuration to a channel count. */
  public static final int[] CHANNEL_CONFIGURATION_TO_CHANNEL_COUNT =
          new int[] {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

  /** Maps a sampling frequency index to a sampling frequency. */
  public static final int[] SAMPLING_FREQUENCY_TABLE =
          new int[] {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

  public static final int defaultType = 0;

  public static AudioConfig parseBytes(byte[] data) throws ParserException {
    ParsableBitArray bitReader =
            new ParsableBitArray(
                    data,
                    data.length); // wrap the config bytes for bit-level reading
    return AacConfigParser.parseStream(bitReader, false);
  }

  /**
   * Parses an AudioSpecificConfig.
   *
   * @param bitArray The AudioSpecificConfig data to parse.
   * @return configuration for AAC audio
   * @throws ParserException Thrown if the config data is not recognized as a supported type of AAC,
   *     or if the data is malformed
   */
  public static AudioConfig parseStream(ParsableBitArray bitArray, boolean parseExtensionConfig)
          throws ParserException {
    int audioObjectType =
            readObjectType(bitArray); // load the audio object type, the type of encoding used
    int samplingFrequency = readSamplingRate(bitArray);
    int channelConfiguration = bitArray.readBits(4);
    String mimeType = "" + audioObjectType;

    // Object types 5 and 29 are followed by a second sampling rate and object type.
    if (audioObjectType == 5 || audioObjectType == 29) {
      samplingFrequency = readSamplingRate(bitArray);
      audioObjectType = readObjectType(bitArray);

      if (audioObjectType == AUDIO_OBJECT_TYPE_ER_BSAC) {
        channelConfiguration = bitArray.readBits(4);
      }
    }

    if (parseExtensionConfig) {
      switch (audioObjectType) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          parseGaSpecificConfig(bitArray, channelConfiguration, audioObjectType);
          break;
        default:
          throw new ParserException("Unsupported audio object type: " + audioObjectType);
      }

      switch (audioObjectType) {
        case 17:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          int epConfig = bitArray.readBits(2);
          if (epConfig == 2 || epConfig == 3) {
            throw new ParserException("Unsupported epConfig: " + epConfig);
          }
          break;
      }
    }

    if (channelConfiguration < 0
            || channelConfiguration >= CHANNEL_CONFIGURATION_TO_CHANNEL_COUNT.length) {
      throw new ParserException();
    }
    int channelCount = CHANNEL_CONFIGURATION_TO_CHANNEL_COUNT[channelConfiguration];
    if (channelCount == -1) {
      throw new ParserException();
    }

    AudioConfig aacConfig;

    aacConfig = new AudioConfig(samplingFrequency, channelCount, mimeType, null);
    return aacConfig;
  }

  public static int readObjectType(ParsableBitArray bitArray) {
    int objectType = bitArray.readBits(5);
    if (objectType == 31) {
      objectType = bitArray.readBits(6) + 32;
    }
    return objectType;
  }

  public static int readSamplingRate(ParsableBitArray bitArray) throws ParserException {
    int samplingRate;
    int samplingFrequencyIndex = bitArray.readBits(4);
    if (samplingFrequencyIndex == 0x0f) {
      // The sampling frequency is written directly into the bitstream (24 bits)
      samplingRate = bitArray.readBits(24);
    } else if (samplingFrequencyIndex < 13
            && samplingFrequencyIndex < SAMPLING_FREQUENCY_TABLE.length) {
      samplingRate = SAMPLING_FREQUENCY_TABLE[samplingFrequencyIndex];
    } else {
      throw new ParserException();
    }
    return samplingRate;
  }

  private static void parseGaSpecificConfig(
          ParsableBitArray bitArray, int channelConfiguration, int audioObjectType) {
    boolean framesizeFlag = bitArray.readBit();
    if (framesizeFlag) {
      Log.w("", "Unexpected frameLengthFlag = 1");
    }

    boolean dependsOnCoreDecoderFlag = bitArray.readBit();
    if (dependsOnCoreDecoderFlag) {
      bitArray.skipBits(14);
    }

    boolean extensionFlag = bitArray.readBit();
    if (channelConfiguration == 0) {
      throw new UnsupportedOperationException();

    }
    if (audioObjectType == 6 || audioObjectType == 20) {
      bitArray.skipBits(3);
    }
    if (extensionFlag) {
      if (audioObjectType == 22) {
        bitArray.skipBits(5 + 11);
      }
      if (audioObjectType == 17
              || audioObjectType == 19
              || audioObjectType == 20
              || audioObjectType == 23) {
        bitArray.skipBits(3);
      }
      bitArray.skipBits(1);
    }
  }

}
