/*
 * A generated message holding a level and two nested configs, with presence kept as bits in zzb:
 * the setters mark bit 1 for the level, 2 for the primary config and 4 for the secondary config.
 * The static block creates and registers the single default instance that newBuilder and
 * getDefaultInstance hand out.
 */
package unnamed;

public final class SafetyConfig extends
        GeneratedMessage<SafetyConfig,
                SafetyConfigBuilder> implements BuilderOwner  {

    // Field names are looked up reflectively by the message info, so they must stay as they are.
    private int zzb;
    private int zze;
    private PrimaryConfig zzf;
    private SecondaryConfig zzg;

    public SafetyConfig() {
        super();
    }

    public static SafetyConfigBuilder newBuilder() {
        return (SafetyConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int contextClassLoader, Object srcBitmap, Object im) {
        Object[] map;
        // The operation code is shifted down by one: code 1 returns the byte 1, 3 builds the
        // message info, 4 a new instance, 5 a builder and 6 the default instance; any other code,
        // such as 2, returns null.
        switch (contextClassLoader - 1) {
            case 0:
                return (byte) 1;
            case 2:
                map = new Object[] {"", "", SafetyLevel.verifier(), "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", map);
            case 3:
                return new SafetyConfig();
            case 4:
                return new SafetyConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }

    public static SafetyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final SafetyConfig DEFAULT_INSTANCE;

    static {
        SafetyConfig protoMessage = new SafetyConfig();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessage.registerDefaultInstance(SafetyConfig.class, protoMessage);
    }

    public static void setLevel(SafetyConfig instance, SafetyLevel value) {
        // Stores the number from getNumber rather than the enum itself.
        instance.zze = ((SafetyLevel) value).getNumber();
        instance.zzb |= 1;
    }

    public static void setPrimaryConfig(SafetyConfig instance, PrimaryConfig value) {
        // getClass() throws NullPointerException for a null value before any field changes.
        value.getClass();
        instance.zzf = (PrimaryConfig) value;
        instance.zzb |= 2;
    }

    public static void setSecondaryConfig(SafetyConfig instance, SecondaryConfig value) {
        value.getClass();
        instance.zzg = (SecondaryConfig) value;
        instance.zzb |= 4;
    }
    
}
