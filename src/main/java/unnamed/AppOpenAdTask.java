/*
 * Ad task for app-open ads that offers three ways to obtain a loader. prepare reports a fallback
 * for "app_open" and returns a placeholder, loadAd builds one through the owner's local loader
 * factory, and loadAdAsync asks a remote client, passing the context in wrapped form.
 */
package unnamed;

import android.content.Context;

public final class AppOpenAdTask extends AdTask
{

    public final AdLoaderClient owner;
    public final Context context;
    public final RequestInfo requestInfo;
    public final String adUnitId;
    public final AdRequestParams adRequest;

    public AppOpenAdTask(
            final AdLoaderClient owner,
            final Context context,
            final RequestInfo requestInfo,
            final String adUnitId,
            final AdRequestParams adRequest) {
        this.owner = owner;
        this.context = context;
        this.requestInfo = requestInfo;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
    }

    @Override
    public final Object prepare() {
        AdLoaderClient.reportFallback(this.context, "app_open");
        return new PlaceholderAdLoader();
    }

    @Override
    public final Object loadAd() {
        return AdLoaderClient.getLocalLoaderFactory(this.owner).create(this.context, this.requestInfo, this.adUnitId, this.adRequest, 4);
    }

    @Override
    public final Object loadAdAsync(final RemoteAdClient client) {
        // Uses the same request info, ad unit and parameters as the local path, but the context
        // travels wrapped through RemoteObjects and a fixed integer takes the place of the local
        // path's 4.
        return client.createAdLoader(
                RemoteObjects.wrap(this.context),
                this.requestInfo,
                this.adUnitId,
                this.adRequest,
                211512000);
    }
}
