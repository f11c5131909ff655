/*
 * Contract for an int-keyed codec: per-type size, and encode and decode of long values.
 */
package unnamed;

import java.io.IOException;

public interface ValueCodec {
    int sizeOf(int type);

    long encode(int type, long value, IOException error, int count);

    long decode(int type, long value, IOException error, int count);
}
