package unnamed;

import java.util.concurrent.Callable;

/** Wraps a task for an executor; kind 3 wraps a Callable. */
public final class TaskWrapper implements Callable {
    public final int kind;
    public final Object task;

    public TaskWrapper(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        return ((Callable) this.task).call();
    }
}
