/*
 * Decodes one event message from a metadata input buffer. decode wraps the buffer's backing array,
 * up to its limit, in a ParsableByteArray and passes it to readRecord, whose single EventMessage
 * becomes the returned Metadata. readRecord reads two null-terminated strings and two 8-byte
 * longs, then takes every remaining byte up to the limit as the message payload.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A {@link MetadataParser} that reads a single {@link MetadataRecord} from the input buffer.
 */
public final class ByteBufferDecoder implements MetadataDecoder {
  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
    // array() needs an array-backed buffer, and parsing starts at index 0 of that array.
    byte[] bytes = buffer.array();
    int size = buffer.limit();
    ParsableByteArray scratch = new ParsableByteArray(bytes, size);
    return new Metadata(readRecord(scratch));
  }

  public EventMessage readRecord(ParsableByteArray scratch) {
    String schemeIdUri = Assertions.checkNotNull(scratch.readNullTerminatedString());
    String value = Assertions.checkNotNull(scratch.readNullTerminatedString());
    long durationMs = scratch.readLong();
    long id = scratch.readLong();
    byte[] messageData =
        Arrays.copyOfRange(scratch.getData(), scratch.getPosition(), scratch.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }
}
