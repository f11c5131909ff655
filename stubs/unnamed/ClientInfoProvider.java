package unnamed;

import javax.inject.Provider;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class ClientInfoProvider implements Provider<ClientInfo> {
    private final ClientInfo value;

    public ClientInfoProvider(ClientInfo value) {
        this.value = value;
    }

    public ClientInfo provideClientInfo() {
        return value;
    }

    @Override
    public ClientInfo get() {
        return value;
    }
}
