package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A generated message. */
public final class ProtoMetadata extends GeneratedMessage<ProtoMetadata, MetadataBuilder> {
    private static final ProtoMetadata DEFAULT_INSTANCE = new ProtoMetadata();

    static {
        registerDefaultInstance(ProtoMetadata.class, DEFAULT_INSTANCE);
    }

    public static ProtoMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodId, Object arg0, Object arg1) {
        return answerWithoutLayout(methodId, DEFAULT_INSTANCE, ProtoMetadata::new, MetadataBuilder::new);
    }
}
