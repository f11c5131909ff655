package unnamed;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. It reads a byte array. */
public class ByteArrayDataSource implements DataSource {
    private final byte[] data;
    private int position;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (position == data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        return count;
    }
}
