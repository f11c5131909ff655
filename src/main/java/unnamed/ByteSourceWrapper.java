package unnamed;

/**
 * Wraps an upstream factory together with a byte array.
 */
public final class ByteSourceWrapper implements DataSourceFactory {
    public final DataSourceFactory upstream;
    public final byte[] data;

    /**
     * The array is held as given, not copied.
     */
    public ByteSourceWrapper(DataSourceFactory upstream, byte[] data) {
        this.upstream = upstream;
        this.data = data;
    }

    @Override
    public final DataSource open() {
        // Reads the shared state; the value is not used here.
        int state = MediaConstants.state;
        // Each call opens a fresh upstream source and a new byte source over the same array, so
        // sources share no state.
        DataSource upstreamSource = upstream.open();
        ByteArrayDataSource byteSource = new ByteArrayDataSource(data);
        return new ChunkedDataSource(
                byteSource,
                data.length,
                upstreamSource
        );
    }

}
