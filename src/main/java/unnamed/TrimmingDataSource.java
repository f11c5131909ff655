package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Wraps an upstream source whose data is interleaved with length-prefixed chunks. Each chunk has
 * its trailing zero padding removed and, if non-empty, is passed to the listener.
 */
public final class TrimmingDataSource implements DataSource {

  /**
   * A listener for chunks read from the source.
   */
  public interface ChunkListener {

    /**
     * Handles the next chunk.
     *
     * @param chunk The chunk bytes, with trailing zero padding removed.
     */
    void onChunk(ParsableByteArray chunk);

  }

  /**
   * Reads come only from an upstream that is already open; open and close here always throw.
   */
  public final DataSource upstream;
  public final int chunkSize;
  public final ChunkListener listener;
  public final byte[] singleByte;

  /**
   * Payload bytes left before the next one-byte chunk header.
   */
  public int remaining;

  public TrimmingDataSource(DataSource upstream, int chunkSize, ChunkListener listener) {
    Assertions.checkArgument(chunkSize > 0);
    this.upstream = upstream;
    this.chunkSize = chunkSize;
    this.listener = listener;
    singleByte = new byte[1];
    // Starts full, so the first chunkSize bytes pass through before any header is read.
    remaining = chunkSize;
  }

  @Override
  public void addTransferListener(TransferListener listener) {
    upstream.addTransferListener(listener);
  }

  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  /**
   * Consumes one header byte and its chunk. Returns false on end of data, dropping any partial
   * chunk.
   */
  public final boolean readChunk() throws IOException {
    int bytesRead = upstream.read(singleByte, 0, 1);
    if (bytesRead == -1) {
      // No more data. An incomplete chunk, if present, should not be forwarded.
      return false;
    }
    int headerValue = (singleByte[0] & 0xFF);
    // The header counts 16-byte units: 0x03 gives 48 bytes, and the maximum is 255 × 16 = 4080.
    int chunkSize = headerValue << 4;
    if (chunkSize == 0) {
      // This chunk is empty.
      return true;
    }

    byte[] chunkBytes = new byte[chunkSize];
    int chunkBytesRead = 0;
    // Loops because one upstream read may return fewer bytes than requested.
    for (int toRead = chunkSize; toRead > 0; toRead -= bytesRead) {
      bytesRead = upstream.read(chunkBytes, chunkBytesRead, toRead);
      if (bytesRead == -1) {
        // No more data. An incomplete chunk should not be forwarded.
        return false;
      }
      chunkBytesRead += bytesRead;
    }

    // Trim trailing zero padding from the chunk.
    while (chunkBytesRead > 0) {
      if (chunkBytes[chunkBytesRead - 1] != 0) {
        break;
      }
      chunkBytesRead--;
    }
    // Only pass non-empty chunks.
    if (chunkBytesRead > 0) {
      listener.onChunk(new ParsableByteArray(chunkBytes, chunkBytesRead));
    }
    return true;
  }

  @Override
  public int read(byte[] buffer, int offset, int maxBytesToRead) throws IOException {
    // A header chunk is consumed after every chunkSize payload bytes. End of data from upstream
    // leaves remaining unchanged.
    if (remaining == 0) {
      if (!readChunk()) {
        return -1;
      }
      remaining = chunkSize;
    }
    int bytesRead = upstream.read(buffer, offset, Math.min(remaining, maxBytesToRead));
    if (bytesRead != -1) {
      remaining -= bytesRead;
    }
    return bytesRead;
  }

}
