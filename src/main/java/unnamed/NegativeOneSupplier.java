/*
 * Supplier whose get always returns the boxed integer -1.
 */
package unnamed;

public final class NegativeOneSupplier implements Supplier {
    public static final Supplier INSTANCE = new NegativeOneSupplier();

    @Override
    public final Object get() {
        return -1;
    }
}
