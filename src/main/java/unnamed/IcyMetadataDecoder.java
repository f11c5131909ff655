/*
 * Turns an ICY metadata buffer into an IcyInfo. The bytes are decoded as UTF-8, falling back to
 * Latin-1, and scanned for key='value'; pairs. StreamTitle and StreamUrl are kept, with keys
 * matched in any letter case. The raw bytes are always kept; if neither charset decodes, the title
 * and URL stay null.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Ascii;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder implements MetadataDecoder
{

    /**
     * The lazy groups end a key at the first =' and a value at the first ';, and DOTALL lets a
     * value span newlines. Example: "StreamTitle='A';StreamUrl='b';" yields two matches.
     */
    public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    /**
     * The decoders are instance state shared across calls; decodeBuffer resets both after every
     * use.
     */
    public final CharsetDecoder utf8Decoder = Charset.forName("UTF-8").newDecoder();
    public final CharsetDecoder latin1Decoder = Charset.forName("ISO-8859-1").newDecoder();

    @Override
    public Metadata decode(MetadataInputBuffer input)
    {
        ByteBuffer buffer = Assertions.checkNotNull(input.data);

        ByteBuffer buf2 = buffer; 
        
        // decodeBuffer rewinds the buffer before returning, so the copy below reads it from
        // position 0.
        String metadata = this.decodeBuffer(buf2);

        byte[] rawMetadata = new byte[buffer.limit()];

        buffer.get(rawMetadata);

        if (metadata == null) return new Metadata(new IcyInfo(rawMetadata, null, null));

        String streamTitle = null;

        String streamUrl = null;

        Matcher matcher = metadataPattern.matcher(metadata);

        // Each search starts where the last match ended; a repeated key overwrites the earlier
        // value.
        for (int pos = 0; matcher.find(pos); pos = matcher.end())
        {
            String group = matcher.group(1);

            String group2 = matcher.group(2);

            String group3 = Ascii.toLowerCase(group);

            if (group3.equals("streamurl")) streamUrl = group2;
            else if (group3.equals("streamtitle")) streamTitle = group2;
        }

        return new Metadata(new IcyInfo(rawMetadata, streamTitle, streamUrl));
    }

    /**
     * On a UTF-8 error the decoder is reset and the buffer rewound before Latin-1 is tried; null
     * means both failed. The finally blocks leave both decoders reusable and the buffer at
     * position 0.
     */
    public final String decodeBuffer(ByteBuffer buf)
    {
        try { return this.utf8Decoder.decode(buf).toString(); }
        catch (CharacterCodingException e) {

            this.utf8Decoder.reset();

            buf.rewind();

            try { return this.latin1Decoder.decode(buf).toString(); }
            catch (CharacterCodingException e1) { return null; }
            finally {
                this.latin1Decoder.reset();

                buf.rewind();
            }
        }
        finally {
            this.utf8Decoder.reset();

            buf.rewind();
        }
    }
}
