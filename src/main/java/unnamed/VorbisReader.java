/*
 * Reads Vorbis audio from Ogg packets. The first three packets are collected as identification,
 * comment and setup headers, and after that readHeaders builds the audio format and stops
 * accepting headers. For each later packet, preparePayload derives a sample count from its block
 * size and the previous packet's block size, then appends that count to the packet. Seeking and
 * reset keep this block-size state consistent.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;

public final class VorbisReader extends StreamReader {
    public SetupData setupData;
    public int previousBlockSize;
    public boolean seenPacket;
    public VorbisUtil.VorbisIdHeader identificationHeader;
    public VorbisUtil.CommentHeader commentHeader;

    public static final class SetupData {
        public final VorbisUtil.VorbisIdHeader identificationHeader;
        public final byte[] setupHeaderData;
        public final VorbisUtil.Mode[] modes;
        public final int modeBits;

        public SetupData(VorbisUtil.VorbisIdHeader identificationHeader, VorbisUtil.CommentHeader commentHeader, byte[] setupHeaderData, VorbisUtil.Mode[] modes, int modeBits) {
            this.identificationHeader = identificationHeader;
            this.setupHeaderData = setupHeaderData;
            this.modes = modes;
            this.modeBits = modeBits;
        }
    }

    /**
     * Grows the packet's limit by four and writes the value into those bytes low byte first. The
     * backing array must already have four spare bytes past the old limit. Example: 0x01020304 is
     * stored as 04 03 02 01.
     */
    public static void writeLittleEndianInt(ParsableByteArray oggPacket, long value) {
        oggPacket.setLimit(oggPacket.limit() + 4);
        oggPacket.getData()[oggPacket.limit() - 4] = (byte) (value & 0xFF);
        oggPacket.getData()[oggPacket.limit() - 3] = (byte) ((value >>> 8) & 0xFF);
        oggPacket.getData()[oggPacket.limit() - 2] = (byte) ((value >>> 16) & 0xFF);
        oggPacket.getData()[oggPacket.limit() - 1] = (byte) ((value >>> 24) & 0xFF);
    }

    /**
     * The mode number is read from the first byte, starting above its lowest bit. That mode's
     * block flag picks blockSize1 when set and blockSize0 otherwise.
     */
    public static int getBlockSize(byte firstByte, SetupData setupData) {
        int modeNumber = readBitsFromByte(firstByte, setupData.modeBits, 1);
        return !setupData.modes[modeNumber].blockFlag ? setupData.identificationHeader.blockSize0 : setupData.identificationHeader.blockSize1;
    }

    public static int readBitsFromByte(byte byte0, int length, int shift) {
        // 255 >>> (8 - length) is evaluated before &, giving a mask of the low length bits.
        // Example: byte 10, length 2 and shift 1 give 5 & 3 = 1.
        return (byte0 >> shift) & 255 >>> (8 - length);
    }

    public static boolean isIdentificationHeader(ParsableByteArray data) {
        try {
            return VorbisUtil.verifyVorbisHeaderCapturePattern(1, data, true);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override // unnamed.StreamReader
    public void onSeekEnd(long position) {
        super.onSeekEnd(position);
        // After a seek to a non-zero position, the next packet counts as having a predecessor,
        // with blockSize0 as the assumed previous size.
        this.seenPacket = position != 0;
        VorbisUtil.VorbisIdHeader identificationHeader = this.identificationHeader;
        this.previousBlockSize = identificationHeader != null ? identificationHeader.blockSize0 : 0;
    }

    @Override // unnamed.StreamReader
    public long preparePayload(ParsableByteArray packet) {
        byte[] data = packet.getData();
        int i = 0;
        // Packets whose first byte has its lowest bit set return -1 and get no count appended.
        if ((data[i] & 1) == 1) {
            return -1;
        }
        int blockSize = getBlockSize(data[0], this.setupData);
        // The first packet after a reset yields 0 samples; later packets use (previous + current)
        // / 4. Example: previous 256 and current 2048 give 576.
        long samplesInPacket = this.seenPacket ? (this.previousBlockSize + blockSize) / 4 : i;
        writeLittleEndianInt(packet, samplesInPacket);
        this.seenPacket = true;
        this.previousBlockSize = blockSize;
        return samplesInPacket;
    }

    @Override // unnamed.StreamReader
    public boolean readHeaders(ParsableByteArray packet, long position, StreamReader.SetupData setupData) throws ParserException {
        // Once setup data exists, false ends header reading. While headers are still being
        // collected it returns true without a format.
        if (this.setupData != null) {
            return false;
        }
        SetupData readSetupData = readSetupData(packet);
        this.setupData = readSetupData;
        if (readSetupData == null) {
            return true;
        }
        ArrayList<byte[]> initializationData = new ArrayList<>();
        initializationData.add(this.setupData.identificationHeader.data);
        initializationData.add(this.setupData.setupHeaderData);
        VorbisUtil.VorbisIdHeader identificationHeader = this.setupData.identificationHeader;
        // Initialization data holds the identification header bytes and then the whole setup
        // packet, in that order.
        setupData.format = Format.createAudioSampleFormat(null, "audio/vorbis", null, identificationHeader.bitrateNominal, -1, identificationHeader.channels, (int) identificationHeader.sampleRate, initializationData, null, 0, null);
        return true;
    }

    @Override // unnamed.StreamReader
    public void reset(boolean headerData) {
        super.reset(headerData);
        // Only a header reset drops the stored headers, so the next three packets are read as
        // headers again.
        if (headerData) {
            this.setupData = null;
            this.identificationHeader = null;
            this.commentHeader = null;
        }
        this.previousBlockSize = 0;
        this.seenPacket = false;
    }

    public SetupData readSetupData(ParsableByteArray oggPacket) throws ParserException {
        // A state machine over successive packets: the first stores the identification header, the
        // second stores commentHeader, and the third builds SetupData.
        VorbisUtil.VorbisIdHeader identificationHeader = this.identificationHeader;
        if (identificationHeader == null) {
            this.identificationHeader = VorbisUtil.readVorbisIdentificationHeader(oggPacket);
            return null;
        } else if (this.commentHeader == null) {
            this.commentHeader = VorbisUtil.readVorbisCommentHeader(oggPacket);
            return null;
        } else {
            // Copies the packet from offset 0 up to its limit before readVorbisModes advances
            // through it.
            byte[] setupHeaderData = new byte[oggPacket.limit()];
            System.arraycopy(oggPacket.getData(), 0, setupHeaderData, 0, oggPacket.limit());
            VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(oggPacket, identificationHeader.channels);
            // Bits needed for a mode index. Example: 4 modes give iLog(3), which is 2 bits.
            int modeBits = VorbisUtil.iLog(modes.length - 1);
            return new SetupData(identificationHeader, this.commentHeader, setupHeaderData, modes, modeBits);
        }
    }
}
