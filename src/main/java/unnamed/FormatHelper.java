package unnamed;

public final class FormatHelper {
    /**
     * Both methods return null for any box, so callers must handle a null result.
     */
    public static Format getFormat(BoxParser.Box btrt) {
        return null;
    }

    public static byte[] getInitData(BoxParser.Box btrt) {
        return null;
    }
}
