/*
 * Gathers what loading ads for one ad unit needs: the component factory, context, unit id, loader
 * config, callback, worker key and request builder, all fixed at construction. Only service can
 * change afterwards.
 */
package unnamed;

import android.content.Context;

/** Loads ads for one ad unit through the ad service's loader. */
public final class AdLoadTask {
    public final AdComponentFactory componentFactory;
    public final Context context;
    public final String adUnitId;
    public final AdLoaderConfig config;
    public final AdLoaderCallback callback;
    public final ServiceKey workers;
    public final RequestBuilder requestBuilder;
    /**
     * Null until other code sets it, so it is not set by the constructor.
     */
    public AdLoaderResult service;

    public AdLoadTask(AdComponentFactory componentFactory, Context context, String adUnitId, AdLoaderConfig config, AdLoaderCallback callback, ServiceKey workers, RequestBuilder requestBuilder) {
        this.componentFactory = componentFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.config = config;
        this.callback = callback;
        this.workers = workers;
        this.requestBuilder = requestBuilder;
    }
}
