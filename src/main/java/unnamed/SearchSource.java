/*
 * Source for search ads with three ways to get one: a fallback that checks the "search" permission
 * and returns a new SearchAd, a remote service call that passes the context wrapped in
 * ObjectWrapper, and a local ad loader.
 */
package unnamed;

import android.content.Context;

public final class SearchSource extends AdSourceBase {
    public final AdSizeParcel configuration;
    public final Context context;
    public final String query;
    public final ClientApiHolder provider;

    public SearchSource(ClientApiHolder provider, Context context, AdSizeParcel configuration, String query) {
        super();
        this.context = context;
        this.configuration = configuration;
        this.query = query;
        this.provider = provider;
    }

    @Override
    public final Object getFallback() {
        // The permission check runs before the fallback object is created.
        ClientApiHolder.checkPermission(this.context, "search");
        return new SearchAd();
    }

    @Override
    public final Object getAd(RemoteAdService service) {
        return service.getSearchAd(new ObjectWrapper(this.context), this.configuration, this.query, null, 242402000);
    }

    @Override
    public final Object getCached() {
        // Goes through the provider's ad loader with the same context, configuration and query
        // that the remote path uses.
        return ((AdLoaderHolder) this.provider.adLoaderHolder).createAd(this.context, this.configuration, this.query, null, 3);
    }
}
