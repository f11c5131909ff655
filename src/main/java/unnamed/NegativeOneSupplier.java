package unnamed;

/**
 * Stateless singleton whose get always returns -1, boxed as an Integer.
 */
public final class NegativeOneSupplier implements AsyncResult {
    public static final AsyncResult INSTANCE = new NegativeOneSupplier();

    @Override
    public final Object get() {
        return -1;
    }
}
