/*
 * Wraps one scheduled executor so dependency code can fetch it. Both provide and get return the
 * instance given to the constructor, get as an untyped Object.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Supplies the ads SDK's scheduled executor. */
public final class SchedulerModule implements ContextSupplier {
    public final ScheduledExecutorService scheduler;

    public SchedulerModule(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    public final ScheduledExecutorService provide() {
        return this.scheduler;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
