package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use.
 * Generated messages answer dynamicMethod: 1 is-initialized, 3 message info, 4 new message, 5 new builder, 6 default instance. */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends MessageBuilder<M, B>> implements BuilderOwner {
    private static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int methodId, Object arg0, Object arg1);

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static Object newMessageInfo(GeneratedMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** The answers of a stand-in message, whose field layout the copied files do not give. */
    static Object answerWithoutLayout(int methodId, GeneratedMessage<?, ?> defaultInstance, Supplier<?> newMessage, Supplier<?> newBuilder) {
        switch (methodId) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return newMessage.get();
            case 5:
                return newBuilder.get();
            case 6:
                return defaultInstance;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    /** The field layout of a message: its default instance, the encoded layout and the field names. */
    public static final class MessageInfo {
        public final GeneratedMessage<?, ?> defaultInstance;
        public final String info;
        public final Object[] objects;

        MessageInfo(GeneratedMessage<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
