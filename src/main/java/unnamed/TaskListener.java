package unnamed;

/** Told when a task of an ad load starts, succeeds, fails or is cancelled. */
public interface TaskListener {
    void onTaskStart(String name, TaskType type);

    void onTaskSuccess(String name, TaskType type);

    void onTaskFailure(TaskType type, String name, Throwable error);

    void onTaskCancel(String name);
}
