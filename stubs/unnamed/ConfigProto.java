package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A generated message with no fields that the copied files read. */
public final class ConfigProto extends GeneratedMessage<ConfigProto, ConfigBuilder> {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodId, Object arg0, Object arg1) {
        return answerWithoutLayout(methodId, DEFAULT_INSTANCE, ConfigProto::new, () -> new ConfigBuilder(null));
    }
}
