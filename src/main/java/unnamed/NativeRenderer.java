/*
 * Holds the context, executors, ad component and supporting state that native ad rendering uses.
 * The two public constructors differ only in the component type, NativeAdComponent or
 * CustomAdComponent. Both forward to the private constructor, which stores the component as Object
 * so that either kind fits one field.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Renders native ads, from a native or a custom native component. */
public final class NativeRenderer {
    public final Context context;
    public final ServiceKey workers;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    /**
     * Code that reads this field has to check which of the two component types it holds before
     * casting.
     */
    public final Object component;
    public final AdLoaderState loaderState;
    public final EventTimer timer;
    public final RendererSettings settings;

    public NativeRenderer(Context context, ServiceKey workers, ScheduledExecutorService scheduler, Executor executor, NativeAdComponent component, AdLoaderState loaderState, EventTimer timer, RendererSettings settings) {
        // The cast to Object selects the private constructor; without it, this call would resolve
        // to this same constructor.
        this(context, workers, scheduler, executor, (Object) component, loaderState, timer, settings);
    }

    public NativeRenderer(Context context, ServiceKey workers, ScheduledExecutorService scheduler, Executor executor, CustomAdComponent component, AdLoaderState loaderState, EventTimer timer, RendererSettings settings) {
        this(context, workers, scheduler, executor, (Object) component, loaderState, timer, settings);
    }

    private NativeRenderer(Context context, ServiceKey workers, ScheduledExecutorService scheduler, Executor executor, Object component, AdLoaderState loaderState, EventTimer timer, RendererSettings settings) {
        this.context = context;
        this.workers = workers;
        this.scheduler = scheduler;
        this.executor = executor;
        this.component = component;
        this.loaderState = loaderState;
        this.timer = timer;
        this.settings = settings;
    }
}
