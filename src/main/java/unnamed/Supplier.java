/*
 * Generic single-method source of values of type T.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}
