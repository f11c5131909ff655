/*
 * Byte output stream whose backing array is borrowed from a Volley ByteArrayPool; growing swaps in
 * a larger pooled buffer and close returns the current one to the pool.
 */
package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayStream extends ByteArrayOutputStream {

    public final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // At least 256 bytes are requested, so small or zero sizes still get a usable buffer.
        buf = pool.getBuf(Math.max(size, 256));
    }

    // ensure that we have at least "bytes" spare bytes at the current write pointer.
    public final void ensureCapacity(int bytes) {
        if (count + bytes <= buf.length) {
            return;
        }

        // Asks for twice the needed size to limit regrowth: count 300 plus 10 bytes requests 620.
        final byte[] newBuffer = pool.getBuf((count + bytes) * 2);
        System.arraycopy(buf, 0, newBuffer, 0, count);
        pool.returnBuf(buf);
        buf = newBuffer;
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    synchronized public void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    synchronized public void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
