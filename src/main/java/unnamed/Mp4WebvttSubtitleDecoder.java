/*
 * Decodes a sample made of size-prefixed boxes into subtitle cues. decode walks the top-level
 * boxes, passes each cue box to parseCues and skips all others. parseCues walks the child boxes
 * and feeds their settings and payload text into one shared VttCue.CueBuilder before building a
 * single Cue. Any box header shorter than 8 bytes raises SubtitleDecoderException.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4WebvttSubtitleDecoder extends SimpleSubtitleDecoder {
    /**
     * Reused across decode calls and pointed at each new sample in turn.
     */
    public final ParsableByteArray sampleBuffer;
    public final VttCue.CueBuilder cueBuilder;

    public Mp4WebvttSubtitleDecoder() {
        super("Mp4WebvttDecoder");
        this.sampleBuffer = new ParsableByteArray();
        this.cueBuilder = new VttCue.CueBuilder();
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        this.sampleBuffer.reset(data, size);
        List<Cue> resultingCueList = new ArrayList();
        while (this.sampleBuffer.bytesLeft() > 0) {
            if (this.sampleBuffer.bytesLeft() < 8) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            // The box size includes its 8-byte header, hence the -8 for the body length.
            int atomSize = this.sampleBuffer.readInt();
            // box type "vttc"
            if (this.sampleBuffer.readInt() == 1987343459) {
                resultingCueList.add(parseCues(this.sampleBuffer, this.cueBuilder, atomSize - 8));
            } else {
                this.sampleBuffer.skipBytes(atomSize - 8);
            }
        }
        return new StaticSubtitle(resultingCueList);
    }

    public static Cue parseCues(ParsableByteArray sampleData, VttCue.CueBuilder cueBuilder, int sampleSize) throws SubtitleDecoderException {
        // Reset first so that settings from the previous cue do not carry over.
        cueBuilder.reset();
        while (sampleSize > 0) {
            if (sampleSize < 8) {
                throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
            }
            int remainingCueBoxBytes = sampleData.readInt();
            int boxType = sampleData.readInt();
            // Worked trace: a 32-byte body holding one 20-byte child leaves 32-8-12=12 bytes for
            // the next child.
            sampleSize -= 8;
            // The payload is decoded in place before skipBytes moves past it.
            String boxPayload = Util.fromUtf8Bytes(sampleData.getData(), sampleData.getPosition(), remainingCueBoxBytes - 8);
            sampleData.skipBytes(remainingCueBoxBytes - 8);
            sampleSize -= remainingCueBoxBytes - 8;
            // box types "sttg" (settings) and "payl" (payload)
            if (boxType == 1937011815) {
                WebvttCueParser.parseSettings(boxPayload, cueBuilder);
            } else if (boxType == 1885436268) {
                WebvttCueParser.parseCueText(null, boxPayload.trim(), cueBuilder, Collections.emptyList());
            }
        }
        return cueBuilder.build();
    }
}
