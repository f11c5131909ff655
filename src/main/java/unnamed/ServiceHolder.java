/*
 * Holds one Executor2 created at class load and returns it from getInstance.
 */
package unnamed;

public final class ServiceHolder {
    public static final Executor2 instance = new Executor2();

    public static Executor2 getInstance() {
        return instance;
    }
}
