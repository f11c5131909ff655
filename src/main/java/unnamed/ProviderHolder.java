package unnamed;

import javax.inject.Provider;

/**
 * Gives access to a Provider.
 */
public interface ProviderHolder {
    Provider getProvider();
}
