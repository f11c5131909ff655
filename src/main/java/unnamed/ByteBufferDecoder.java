package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A {@link MetadataParser} that reads a single {@link MetadataRecord} from the input buffer.
 */
public final class ByteBufferDecoder implements MetadataParser {
  @Override
  public MetadataResult decode(MetadataInput inputBuffer) {
    ByteBuffer buffer = Checks.checkNotNull(inputBuffer.data);
    byte[] bytes = buffer.array();
    int size = buffer.limit();
    ParsableByteArray scratch = new ParsableByteArray(bytes, size);
    return new MetadataResult(readRecord(scratch));
  }

  public MetadataRecord readRecord(ParsableByteArray scratch) {
    String schemeIdUri = Checks.checkNotNull(scratch.readNullTerminatedString());
    String value = Checks.checkNotNull(scratch.readNullTerminatedString());
    long durationMs = scratch.readLong();
    long id = scratch.readLong();
    byte[] messageData =
        Arrays.copyOfRange(scratch.data, scratch.getPosition(), scratch.getLimit());
    return new MetadataRecord(schemeIdUri, value, durationMs, id, messageData);
  }
}
