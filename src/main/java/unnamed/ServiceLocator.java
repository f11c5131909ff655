/*
 * Holds one ServiceRegistry, created when the class loads and returned by getInstance.
 */
package unnamed;

public final class ServiceLocator {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }
}
