package unnamed;

public final class FormatHelper {
    /**
     * Both methods return null for any entry, so callers must handle a null result.
     */
    public static StreamFormat getWrappedFormat(MetadataContainer.Entry entry) {
        return null;
    }

    public static byte[] getWrappedBytes(MetadataContainer.Entry entry) {
        return null;
    }
}
