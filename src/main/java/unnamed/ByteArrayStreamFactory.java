/*
 * Opens streams that pair a newly opened stream from the wrapped factory with a ByteSource over
 * the stored byte array.
 */
package unnamed;

public final class ByteArrayStreamFactory implements StreamFactory {
    public final StreamFactory factory;
    public final byte[]        bytes;

    public ByteArrayStreamFactory(StreamFactory factory, byte[] bytes) {
        this.factory = factory;
        this.bytes   = bytes;
    }

    @Override
    public final DataStream open() {
        StreamFactory factory = this.factory;
        byte[] bytes = this.bytes;
        // unused read of a static field
        int value = DataStreamHolder.value;
        DataStream stream = factory.open();
        ByteSource source = new ByteSource(bytes);
        // The limit passed is the array's full length, so an empty array gives a limit of zero.
        return new LimitedDataStream(source, bytes.length, stream);
    }
}
