/*
 * Parses a sync frame header from a bit stream into frame size, bitstream version, sample rate and
 * per-frame sample count. It also writes the matching 7-byte header for a given frame size.
 * frameSizeTable supplies the sample counts. The header writer always uses the escaped size form,
 * which the parser reads as a 24-bit size.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Ac3Util {
    public static final int FLAG_NONE = 0;
    /**
     * Indexed by the 4-bit frame rate index; parseSyncFrameInfo uses these values as sample
     * counts.
     */
    public static final int[] frameSizeTable = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static SyncFrameInfo parseSyncFrameInfo(ParsableBitArray bitArray) {
        int syncWord = bitArray.readBits(16);
        int frameSize = bitArray.readBits(16);
        int headerSize;
        // 65535 escapes to a 24-bit size that follows, which makes the header 7 bytes instead of
        // 4.
        if (frameSize == 65535) {
            frameSize = bitArray.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        frameSize += headerSize;
        // this sync word is followed by a 2-byte CRC
        if (syncWord == 44097) {
            frameSize += 2;
        }
        int bitstreamVersion = bitArray.readBits(2);
        if (bitstreamVersion == 3) {
            // variable-length extension of the version field
            int value = 0;
            // Each round adds 2 bits, and if the next bit is set, adds 1 and shifts left by 2
            // before the next round; e.g. 1, set, 2, clear gives (1+1)<<2=8, then 10, so the
            // version is 13.
            while (true) {
                value += bitArray.readBits(2);
                if (!bitArray.readBit()) {
                    break;
                }
                value = (value + 1) << 2;
            }
            bitstreamVersion = value + 3;
        }
        int sequenceCounter = bitArray.readBits(10);
        // Short-circuit: the 3-bit field is read only when the flag bit is set, and 2 more bits
        // are skipped only if that field is nonzero.
        if (bitArray.readBit() && bitArray.readBits(3) > 0) {
            bitArray.skipBits(2);
        }
        int sampleRate = bitArray.readBit() ? 48000 : 44100;
        int frameRateIndex = bitArray.readBits(4);
        int sampleCount;
        // At 44100 Hz only index 13 is accepted; any other rate and index pair yields 0 samples.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = frameSizeTable[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = frameSizeTable[frameRateIndex];
            // At 48000 Hz some indexes add one sample at certain positions of a five-frame cycle;
            // e.g. index 3 with sequenceCounter 6 (6%5=1) gives 1601+1=1602.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            sampleCount = 0;
        }
        return new SyncFrameInfo(bitstreamVersion, 2, sampleRate, frameSize, sampleCount, null);
    }

    /**
     * Fills output with 7 bytes: a fixed 2-byte prefix, the 65535 escape, then frameSize as 24-bit
     * big-endian; e.g. 1000 gives 0x00 0x03 0xE8. Sizes above 16777215 lose their high bits.
     */
    public static void writeDataHeader(int frameSize, ParsableByteArray output) {
        output.reset(7);
        byte[] data = output.getData();
        data[0] = (byte) -84;
        data[1] = (byte) 64;
        data[2] = (byte) -1;
        data[3] = (byte) -1;
        data[4] = (byte) (frameSize >> 16 & 255);
        data[5] = (byte) (frameSize >> 8 & 255);
        data[6] = (byte) (frameSize & 255);
    }
}
