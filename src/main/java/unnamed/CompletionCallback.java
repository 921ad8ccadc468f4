package unnamed;

/** Told that a pending request task has completed. */
public interface CompletionCallback {
    void onCompleted(CompletedTask completedTask);
}
