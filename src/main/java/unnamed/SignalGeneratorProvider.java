/*
 * Supplies the three creation paths of an AdClientCall for a signal generator. The fallback
 * returns null, the remote path loads a creator class by name through DynamiteLoader, and the
 * client-API path calls createSignalGenerator directly. Both non-null paths pass the context
 * wrapped by ObjectWrappers, the request info and the same fixed number.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class SignalGeneratorProvider extends AdClientCall {
    public final Context context;
    public final RequestInfo requestInfo;

    public SignalGeneratorProvider(ClientApiProvider provider, Context context, RequestInfo requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createRemote() {
        String javaClassName = "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl";
        Context ctx = this.context;
        WrappedObject wrappedContext = ObjectWrappers.wrap(ctx);
        SignalGenerator generator = null;
        try {
            generator = ((SignalGeneratorCreator) DynamiteLoader.loadRemoteObject(ctx, javaClassName, SignalGeneratorCreatorStub::asInterface)).newSignalGenerator(wrappedContext, this.requestInfo, 211512000);
            return generator;
        } catch (RemoteException | NullPointerException | RemoteLoadException e) {
            return generator;
        }
    }

    @Override
    public final Object createFromClientApi(AdClientApi clientApi) {
        return clientApi.createSignalGenerator(ObjectWrappers.wrap(this.context), this.requestInfo, 211512000);
    }
}
