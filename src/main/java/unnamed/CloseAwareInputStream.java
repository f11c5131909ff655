/*
 * A pushback stream with a one-byte buffer that hands its owner's resource to StreamUtils.release
 * when closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class CloseAwareInputStream extends PushbackInputStream {
    public final StreamOwner source;

    public CloseAwareInputStream(StreamOwner source, InputStream inputStream, int maxPushBackBytes) {
        super(inputStream, 1);
        this.source = source;
    }

    @Override
    public final synchronized void close() throws IOException {
        // The owner's resource is released before the wrapped stream itself is closed.
        StreamUtils.release(this.source.resource);
        super.close();
    }
}
