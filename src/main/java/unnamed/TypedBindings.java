package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A collection of typed bindings, populated using a {@link Builder}. */
public class TypedBindings {
    public final Map<Class<?>, Object> bindings;

    public TypedBindings(Builder builder) {
        // The builder map is copied, so later changes to the builder do not reach this instance.
        bindings = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    /** Builder for {@link TypedBindings}. */
    public static final class Builder {
        public final Map<Class<?>, Object> entries = new HashMap<>();

        /** Creates an immutable {@link TypedBindings} that includes the contents of this builder. */
        public TypedBindings build() {
            return new TypedBindings(this);
        }
    }

    /** Returns {@code true} if this {@link TypedBindings} has a binding for {@code overrideType}. */
    public boolean hasBinding(Class<? extends Object> overrideType) {
        // Only an exact class key matches; a subclass or interface of a bound type does not count.
        return bindings.containsKey(overrideType);
    }
}
