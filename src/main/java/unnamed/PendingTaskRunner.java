package unnamed;

/** Holds tasks that wait to run; execute runs them (DispatchRunnable3 kind 5). */
public abstract class PendingTaskRunner {
    public abstract void runPendingTasks();

    public static void execute(PendingTaskRunner runner) {
        runner.runPendingTasks();
    }
}
