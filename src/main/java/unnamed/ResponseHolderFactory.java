/*
 * Supplies a new ResponseHolder on each get, wrapping a value freshly pulled from the injected
 * provider. The static create wraps an existing ResponseData directly.
 */
package unnamed;

import javax.inject.Provider;

public final class ResponseHolderFactory implements Supplier<ResponseHolder> {
    public final Provider<ResponseData> responseDataProvider;

    public ResponseHolderFactory(Provider<ResponseData> responseDataProvider) {
        this.responseDataProvider = responseDataProvider;
    }

    @Override
    public final ResponseHolder get() {
        ResponseData response = responseDataProvider.get();
        return create(response);
    }

    public static ResponseHolder create(ResponseData responseData) {
        return new ResponseHolder(responseData);
    }
}
