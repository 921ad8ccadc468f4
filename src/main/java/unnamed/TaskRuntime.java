/*
 * Immutable holder for an Executor, a TaskScheduler, a TaskConfiguration and a
 * MeasurementUrlDecorator. The constructor takes configuration before scheduler, unlike the order
 * of the fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRuntime {

    public final Executor executor;
    public final TaskScheduler scheduler;
    public final TaskConfiguration configuration;
    public final MeasurementUrlDecorator logger;

    public TaskRuntime(Executor executor, TaskConfiguration configuration, TaskScheduler scheduler, MeasurementUrlDecorator logger) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.configuration = configuration;
        this.logger = logger;
    }
}
