/*
 * A Supplier whose get builds a new object on each call, chosen by kind: a request session, an
 * analytics session, a banner renderer, two native renderer variants, an ad load task, or a
 * preload task for kind 6 or any other value. The seven providers are positional slots whose
 * expected type changes with kind, so the constructor order must match what that kind's branch
 * casts each slot to. Most slots are read through get(), but some are cast to a module type and
 * used directly, so the object in that slot must be that module class or a ClassCastException
 * follows.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Supplier {
    public final int kind;
    public final ContextSupplier firstProvider;
    public final ContextSupplier secondProvider;
    public final ContextSupplier thirdProvider;
    public final ContextSupplier fourthProvider;
    public final ContextSupplier fifthProvider;
    public final ContextSupplier sixthProvider;
    public final ContextSupplier seventhProvider;

    public ServiceFactory(ContextSupplier s1, ContextSupplier s2, ContextSupplier s3, ContextSupplier s4, ContextSupplier s5, ContextSupplier s6, ContextSupplier s7, int kind) {
        this.kind = kind;
        this.firstProvider = s1;
        this.secondProvider = s2;
        this.thirdProvider = s3;
        this.fourthProvider = s4;
        this.fifthProvider = s5;
        this.sixthProvider = s6;
        this.seventhProvider = s7;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = ((ContextHolder) this.firstProvider).getContext();
                SessionTracker sessionTracker = (SessionTracker) this.secondProvider.get();
                RequestBuilder requestBuilder = (RequestBuilder) this.thirdProvider.get();
                // Reads the configuration from the module's holder field instead of calling get,
                // and checks it with Checks.checkNotNull before building the session.
                AdConfiguration configuration = (AdConfiguration) ((ConfigurationModule) this.fourthProvider).holder.configuration;
                Checks.checkNotNull(configuration);
                RequestParameters parameters = ((ParametersModule) this.fifthProvider).provide();
                SignalSource signalSource = (SignalSource) this.sixthProvider.get();
                return new RequestSession(context, sessionTracker, requestBuilder, configuration, parameters, signalSource, (String) this.seventhProvider.get());
            case 1:
                Context context2 = ((ContextHolder) this.firstProvider).getContext();
                RequestConfig requestConfig = (RequestConfig) this.secondProvider.get();
                // Slots three and four are module objects called directly, and the seventh slot
                // must supply a ResultListener.
                return new AnalyticsSession(context2, requestConfig, ((VersionModule) this.thirdProvider).get(), ((SchedulerModule) this.fourthProvider).provide(), (String) this.fifthProvider.get(), (String) this.sixthProvider.get(), (ResultListener) this.seventhProvider.get());
            case 2:
                // Each build gets its own new EventTimer, so no timer is shared between calls.
                return new BannerRenderer((AdComponent) this.firstProvider.get(), (Context) this.secondProvider.get(), (Executor) this.thirdProvider.get(), (AdLoaderState) this.fourthProvider.get(), ((SchedulerModule) this.fifthProvider).provide(), ((WorkerPoolModule) this.sixthProvider).provide(), new EventTimer(), (RendererSettings) this.seventhProvider.get());
            case 3:
                Context context3 = (Context) this.firstProvider.get();
                // Kinds 3 and 4 build the same NativeRenderer type; they differ only in whether
                // the fifth slot yields a NativeAdComponent or a CustomAdComponent.
                return new NativeRenderer(context3, ((WorkerPoolModule) this.secondProvider).provide(), ((SchedulerModule) this.thirdProvider).provide(), (Executor) this.fourthProvider.get(), (NativeAdComponent) this.fifthProvider.get(), (AdLoaderState) this.sixthProvider.get(), new EventTimer(), (RendererSettings) this.seventhProvider.get());
            case 4:
                Context context4 = (Context) this.firstProvider.get();
                return new NativeRenderer(context4, ((WorkerPoolModule) this.secondProvider).provide(), ((SchedulerModule) this.thirdProvider).provide(), (Executor) this.fourthProvider.get(), (CustomAdComponent) this.fifthProvider.get(), (AdLoaderState) this.sixthProvider.get(), new EventTimer(), (RendererSettings) this.seventhProvider.get());
            case 5:
                return new AdLoadTask((AdComponentFactory) this.firstProvider.get(), (Context) this.secondProvider.get(), (String) this.thirdProvider.get(), (AdLoaderConfig) this.fourthProvider.get(), (AdLoaderCallback) this.fifthProvider.get(), ((WorkerPoolModule) this.sixthProvider).provide(), (RequestBuilder) this.seventhProvider.get());
            default:
                // Reached for kind 6 and for any kind outside 0 to 5.
                Context context5 = (Context) this.firstProvider.get();
                Executor executor = (Executor) this.secondProvider.get();
                AdSizeParcel adSizeParcel = (AdSizeParcel) this.thirdProvider.get();
                AdComponentFactory componentFactory = (AdComponentFactory) this.fourthProvider.get();
                ContentManager contentManager = (ContentManager) this.fifthProvider.get();
                AdClickForwarder adClickForwarder = (AdClickForwarder) this.sixthProvider.get();
                // A new RequestTimer is created here rather than taken from a provider.
                RequestTimer requestTimer = new RequestTimer();
                EventReporter eventReporter = (EventReporter) this.seventhProvider.get();
                return new PreloadTask(context5, executor, adSizeParcel, componentFactory, contentManager, adClickForwarder, requestTimer, eventReporter);
        }
    }
}
