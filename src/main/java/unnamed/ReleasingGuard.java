package unnamed;

/**
 * A guard held while a task runs (UiTask 2): released once the task has run, even when it throws.
 */
public interface ReleasingGuard {
    void release();
}
