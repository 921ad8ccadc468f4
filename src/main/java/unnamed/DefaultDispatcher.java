/*
 * Coroutine dispatcher that sends every block to the default scheduler held in DispatcherRegistry,
 * tagged with the blocking task context. It can also build a LimitedDispatcher over itself for a
 * given parallelism.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends CoroutineDispatcher {

    public static final DefaultDispatcher c = new DefaultDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SchedulingDispatcher scheduling = DispatcherRegistry.defaultScheduler;
        TaskContext taskMode = TasksKt.BlockingContext;

        scheduling.scheduler.dispatch(block, taskMode, false);
    }

    public final CoroutineDispatcher limitedDispatcher(int parallelism) {
        Parallelism.check(parallelism);
        // At or above MAX_POOL_SIZE, no LimitedDispatcher is created and this dispatcher itself is
        // returned.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) return this;
        Parallelism.check(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }
}
