package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A generated message. */
public final class ProtoPayload extends GeneratedMessage<ProtoPayload, ProtoPayloadBuilder> {
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    private Payload payload;
    private ProtoMetadata metadata;

    public static void setPayload(ProtoPayload instance, Payload value) {
        instance.payload = value;
    }

    public static void setMetadata(ProtoPayload instance, ProtoMetadata value) {
        instance.metadata = value;
    }

    static {
        registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodId, Object arg0, Object arg1) {
        return answerWithoutLayout(methodId, DEFAULT_INSTANCE, ProtoPayload::new, ProtoPayloadBuilder::new);
    }
}
