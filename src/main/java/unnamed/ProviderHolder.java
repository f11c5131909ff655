/*
 * Exposes a Provider, plus one shared ProviderFactory held as a constant.
 */
package unnamed;

import javax.inject.Provider;

public interface ProviderHolder {
    ProviderFactory INSTANCE = new ProviderFactory();

    Provider getProvider();

    static ProviderFactory getInstance() {
        return INSTANCE;
    }
}
