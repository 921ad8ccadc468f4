/*
 * Holds the dependencies a banner render uses (ad component, context, plain and scheduled
 * executors, loader state, worker key, timer and settings) as final fields set once in the
 * constructor; the class defines no methods.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Renders banner ads. */
public final class BannerRenderer {
    public final AdComponent component;
    public final Context context;
    public final Executor executor;
    public final AdLoaderState loaderState;
    public final ScheduledExecutorService scheduler;
    public final ServiceKey workers;
    public final EventTimer timer;
    public final RendererSettings settings;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public BannerRenderer(AdComponent component, Context context, Executor executor, AdLoaderState loaderState, ScheduledExecutorService scheduler, ServiceKey workers, EventTimer timer, RendererSettings settings) {
        this.component = component;
        this.context = context;
        this.executor = executor;
        this.loaderState = loaderState;
        this.scheduler = scheduler;
        this.workers = workers;
        this.timer = timer;
        this.settings = settings;
    }
}
