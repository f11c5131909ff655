/*
 * Extracts audio and video tracks from an MPEG program stream. When the input length is known,
 * read first lets ScrReader measure the duration. It then publishes one seek map and lets a
 * TimestampSeeker finish any pending seek. Only after that does it walk the stream one start code
 * at a time: pack and system headers are skipped, and each PES packet goes to a PesReader created
 * the first time its stream id appears. PesReader parses the PES header, converts its timestamp
 * through the shared TimestampAdjuster, and hands the payload to an ExoPlayer elementary stream
 * reader.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.H262Reader;
import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

public final class PsExtractor implements Extractor {
    static {
        ExtractorsFactory factory = () -> new Extractor[]{new PsExtractor()};
    }

    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray scratch;
    public final SparseArray<PesReader> payloadReaders;
    public final ScrReader scrReader;
    public ExtractorOutput output;
    public boolean tracksEnded;
    public boolean outputSeekMapSent;
    public boolean hasAudio;
    public boolean hasVideo;
    public long startPosition;
    public TimestampSeeker timestampSeeker;

    public PsExtractor() {
        this(new TimestampAdjuster(0L));
    }

    public PsExtractor(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        this.scratch = new ParsableByteArray(4096);
        this.payloadReaders = new SparseArray<>();
        this.scrReader = new ScrReader();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Checks that the input opens with a pack header start code and then checks fixed bits in
        // the following header bytes; any mismatch returns false.
        byte[] scratch = new byte[14];
        input.peekFully(scratch, 0, 14);
        if (442 != ((scratch[0] & 0xFF) << 24 | (scratch[1] & 0xFF) << 16 | (scratch[2] & 0xFF) << 8 | (scratch[3] & 0xFF))) {
            return false;
        }

        if ((scratch[4] & 0xC4) != 0x44) {
            return false;
        }

        if ((scratch[6] & 0x04) != 0x04) {
            return false;
        }

        if ((scratch[8] & 0x04) != 0x04) {
            return false;
        }

        if ((scratch[9] & 0x01) != 0x01) {
            return false;
        }

        if ((scratch[12] & 0x03) != 0x03) {
            return false;
        }

        // Skips the number of bytes held in the low three bits of byte 13, then requires the next
        // three bytes to read as the value 1.
        input.advancePeekPosition(scratch[13] & 0x07);
        input.peekFully(scratch, 0, 3);
        if (1 != ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF))) {
            return false;
        }

        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // Resets the adjuster when no timestamp offset has been set yet, or when the first sample
        // timestamp is non-zero and differs from the seek time.
        boolean canAdjust = this.timestampAdjuster.getTimestampOffsetUs() == C.TIME_UNSET
                || (this.timestampAdjuster.getFirstSampleTimestampUs() != 0 && this.timestampAdjuster.getFirstSampleTimestampUs() != timeUs);
        if (canAdjust) {
            this.timestampAdjuster.reset(timeUs);
        }
        if (this.timestampSeeker != null) {
            this.timestampSeeker.setSeekTargetUs(timeUs);
        }
        // Every PesReader drops its partial state, so timestamps are read afresh from the next PES
        // header.
        for (int i = 0; i < this.payloadReaders.size(); ++i) {
            this.payloadReaders.valueAt(i).seek();
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        long inputLength = input.getLength();

        boolean canReadDuration = inputLength != -1L;
        // Returns whatever readDuration returns until the ScrReader reports the duration read
        // finished; the seek map is sent only after that.
        if (canReadDuration && !this.scrReader.isDurationReadFinished()) {
            return this.scrReader.readDuration(input, seekPosition);
        }
        this.outputSeekMap(inputLength);

        boolean scrPositionIsPending = this.timestampSeeker != null && this.timestampSeeker.isSeeking();
        if (scrPositionIsPending) {
            return this.timestampSeeker.handlePendingSeek(input, seekPosition);
        }

        input.resetPeekPosition();

        // Fewer than 4 bytes left, or a failed peek at end of input, ends extraction with -1.
        long bytesUntilEndOfInput = inputLength != -1L ? inputLength - input.getPeekPosition() : -1L;
        if (bytesUntilEndOfInput != -1L && bytesUntilEndOfInput < 4) {
            return -1;
        }
        if (!input.peekFully(this.scratch.getData(), 0, 4, true)) {
            return -1;
        }

        this.scratch.setPosition(0);
        int nextStartCode = this.scratch.readInt();
        // 0x1B9 ends the program stream, 0x1BA is a pack header, 0x1BB a system header
        if (nextStartCode == 441) {
            return -1;
        } else if (nextStartCode == 442) {
            // The ten peeked bytes begin right after the start code, so position 9 is byte 13 of
            // the pack header. The skip is 14 plus its low three bits; for example, low bits of 2
            // skip 16 bytes.
            input.peekFully(this.scratch.getData(), 0, 10);
            this.scratch.setPosition(9);
            input.skipFully(14 + (this.scratch.readUnsignedByte() & 7));
        } else if (nextStartCode == 443) {
            // The two bytes after the start code give the header length, and the skip adds 6 for
            // the start code and those two bytes.
            input.peekFully(this.scratch.getData(), 0, 2);
            this.scratch.setPosition(0);
            input.skipFully(6 + this.scratch.readUnsignedShort());
        } else if ((nextStartCode & ~0xFF) >> 8 != 1) {
            input.skipFully(1);
        } else {
            int packetId = nextStartCode & 0xFF;
            PesReader payloadReader = this.payloadReaders.get(packetId);
            // New readers are created only until tracksEnded is set; after that, packets for
            // stream ids without a reader are skipped.
            if (!this.tracksEnded) {
                if (payloadReader == null) {
                    ElementaryStreamReader elementaryStreamReader = null;
                    // Stream id 189 gets an Ac3Reader, ids equal to 0xC0 under mask 0xE0 get an
                    // MpegAudioReader, and ids equal to 0xE0 under mask 0xF0 get an H262Reader.
                    // Other ids get no reader. Example: 0xC3 & 0xE0 is 0xC0, so 0xC3 gets MPEG
                    // audio.
                    if (packetId == 189) {
                        elementaryStreamReader = new Ac3Reader();
                        this.hasAudio = true;
                        this.startPosition = input.getPosition();
                    } else if ((packetId & 0xE0) == 0xC0) {
                        elementaryStreamReader = new MpegAudioReader();
                        this.hasAudio = true;
                        this.startPosition = input.getPosition();
                    } else if ((packetId & 0xF0) == 0xE0) {
                        elementaryStreamReader = new H262Reader();
                        this.hasVideo = true;
                        this.startPosition = input.getPosition();
                    }
                    if (elementaryStreamReader != null) {
                        TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(packetId, 256);
                        // The reader registers its tracks on the output before its PesReader is
                        // cached under the stream id.
                        elementaryStreamReader.createTracks(this.output, idGenerator);
                        payloadReader = new PesReader(elementaryStreamReader, this.timestampAdjuster);
                        this.payloadReaders.put(packetId, payloadReader);
                    }
                }

                // Once readers exist for both audio and video, tracks end 8192 bytes past the
                // position where the latest reader was created. Otherwise they end after 1048576
                // bytes of input. The tracksEnded guard means endTracks runs only once.
                long readPositionLimit = this.hasAudio && this.hasVideo
                        ? this.startPosition + 8192L
                        : 1048576L;
                if (input.getPosition() > readPositionLimit) {
                    this.tracksEnded = true;
                    this.output.endTracks();
                }
            }

            input.peekFully(this.scratch.getData(), 0, 2);
            this.scratch.setPosition(0);
            // The packet length field plus 6 for the start code and the length bytes. Example: a
            // field of 100 gives 106 bytes.
            int pesLength = this.scratch.readUnsignedShort() + 6;

            if (payloadReader == null) {
                input.skipFully(pesLength);
            } else {
                // The whole packet is read into scratch, and the reader starts after the six start
                // code and length bytes. Restoring the limit to capacity afterwards keeps the
                // buffer usable for later peeks.
                this.scratch.reset(pesLength);
                input.readFully(this.scratch.getData(), 0, pesLength);
                this.scratch.setPosition(6);
                payloadReader.consume(this.scratch);
                this.scratch.setLimit(this.scratch.capacity());
            }
        }
        return 0;
    }

    /**
     * Runs once. With a known duration it creates the TimestampSeeker and sends that seeker's map;
     * otherwise it sends an unseekable map whose duration is unset.
     */
    public final void outputSeekMap(long inputLength) {
        if (!this.outputSeekMapSent) {
            this.outputSeekMapSent = true;
            SeekMap seekMap;
            if (this.scrReader.getDurationUs() != C.TIME_UNSET) {
                this.timestampSeeker = new TimestampSeeker(this.scrReader.getScrTimestampAdjuster(), this.scrReader.getDurationUs(), inputLength);
                seekMap = this.timestampSeeker.getSeekMap();
            } else {
                seekMap = new SeekMap.Unseekable(this.scrReader.getDurationUs());
            }

            this.output.seekMap(seekMap);
        }
    }

    /**
     * Parses one PES header per packet and feeds the payload, stamped with the adjusted time, to
     * its elementary stream reader.
     */
    public static final class PesReader {

        public final ElementaryStreamReader elementaryStreamReader;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableBitArray headerScratch;
        public boolean ptsFlag;
        public boolean dtsFlag;
        public boolean firstPtsRead;
        public int headerDataLength;
        public long pesTimeUs;

        public PesReader(ElementaryStreamReader elementaryStreamReader, TimestampAdjuster timestampAdjuster) {
            this.elementaryStreamReader = elementaryStreamReader;
            this.timestampAdjuster = timestampAdjuster;
            this.headerScratch = new ParsableBitArray(new byte[64]);
        }

        /**
         * Clearing firstPtsRead makes the next packet that carries both timestamps feed its DTS to
         * the adjuster again.
         */
        public void seek() {
            this.firstPtsRead = false;
            this.elementaryStreamReader.seek();
        }

        /**
         * Reads the three fixed header bytes, then the variable header data whose length they
         * announce, then passes the remaining bytes on as one packet.
         */
        public void consume(ParsableByteArray data) throws ParserException {
            data.readBytes(this.headerScratch.data, 0, 3);
            this.headerScratch.setPosition(0);

            this.parseHeader();
            data.readBytes(this.headerScratch.data, 0, this.headerDataLength);
            this.headerScratch.setPosition(0);

            this.parseTimestamps();
            this.elementaryStreamReader.packetStarted(this.pesTimeUs, 4);
            this.elementaryStreamReader.consume(data);
            this.elementaryStreamReader.packetFinished();
        }

        public final void parseHeader() {
            // Skips one byte, reads the PTS and DTS flags, skips six flag bits, then reads the
            // 8-bit header data length.
            this.headerScratch.skipBits(8);
            this.ptsFlag = this.headerScratch.readBit();
            this.dtsFlag = this.headerScratch.readBit();
            this.headerScratch.skipBits(6);
            this.headerDataLength = this.headerScratch.readBits(8);
        }

        public final void parseTimestamps() {
            this.pesTimeUs = 0;
            if (this.ptsFlag) {
                this.headerScratch.skipBits(4);
                // The timestamp is assembled from 3-, 15- and 15-bit pieces with a marker bit
                // after each. Example: pieces 1, 0 and 5 give (1 << 30) | 5 = 1073741829.
                long pts = (long) this.headerScratch.readBits(3) << 30;
                this.headerScratch.skipBits(1);
                pts |= (long) this.headerScratch.readBits(15) << 15;
                this.headerScratch.skipBits(1);
                pts |= (long) this.headerScratch.readBits(15);
                this.headerScratch.skipBits(1);
                // The DTS is read only for the first such packet after a seek, and only to prime
                // the adjuster; its result is discarded.
                if (!this.firstPtsRead && this.dtsFlag) {
                    this.headerScratch.skipBits(4);
                    long dts = (long) this.headerScratch.readBits(3) << 30;
                    this.headerScratch.skipBits(1);
                    dts |= (long) this.headerScratch.readBits(15) << 15;
                    this.headerScratch.skipBits(1);
                    dts |= (long) this.headerScratch.readBits(15);
                    this.headerScratch.skipBits(1);

                    this.timestampAdjuster.adjustTsTimestamp(dts);
                    this.firstPtsRead = true;
                }
                this.pesTimeUs = this.timestampAdjuster.adjustTsTimestamp(pts);
            }
        }
    }
}
