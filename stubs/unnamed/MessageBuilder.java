package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use.
 * A builder edits its message in place until build(); the next edit then works on a copy. */
public abstract class MessageBuilder<M extends GeneratedMessage<M, B>, B extends MessageBuilder<M, B>> implements BuilderOwner {
    public M instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    public MessageBuilder(M defaultInstance) {
        this.instance = (M) defaultInstance.dynamicMethod(4, null, null);
    }

    @SuppressWarnings("unchecked")
    public final void copyOnWriteInternal() {
        M copy = (M) instance.dynamicMethod(4, null, null);
        for (Field field : instance.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(copy, field.get(instance));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        instance = copy;
    }

    public final M build() {
        isBuilt = true;
        return instance;
    }
}
