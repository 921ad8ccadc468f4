package unnamed;

/** Publishes view states through its queue (a TaskQueue). */
public final class StateUploader {
    public final Object queue = new TaskQueue();
}
