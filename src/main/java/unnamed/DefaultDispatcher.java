package unnamed;

public final class DefaultDispatcher extends DispatchedContext {

    public static final DefaultDispatcher c = new DefaultDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        SchedulingDispatcher scheduling = DispatcherRegistry.defaultScheduler;
        TaskMode taskMode = SchedulerConfig.blockingContext;

        scheduling.scheduler.dispatch(block, taskMode, false);
    }

    public final DispatchedContext limitedDispatcher(int parallelism) {
        Parallelism.check(parallelism);
        // A limit at or above the pool's maximum size adds nothing, so this dispatcher is returned
        // unchanged.
        if (parallelism >= SchedulerConfig.maxPoolSize) return this;
        Parallelism.check(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }
}
