package unnamed;

/**
 * Gives access to a Provider.
 */
public interface ProviderHolder {
    Provider getProvider();
}
