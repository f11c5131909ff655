package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The SDK's flags, each with the value that it has when no server has set it. */
public final class FlagKeys {
    public static final FlagKeys STREAM_TIMEOUT_SECONDS = new FlagKeys(10);

    public final Object defaultValue;

    private FlagKeys(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
