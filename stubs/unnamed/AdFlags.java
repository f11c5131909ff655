package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The values of the SDK's flags; no server sets any here, so each has its default. */
public final class AdFlags {
    private static final AdFlags INSTANCE = new AdFlags();

    public static AdFlags getInstance() {
        return INSTANCE;
    }

    public Object get(FlagKeys key) {
        return key.defaultValue;
    }
}
