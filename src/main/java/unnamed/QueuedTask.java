package unnamed;

/**
 * A task waiting in a queue to be executed.
 */
public abstract class QueuedTask {
    public abstract void execute();
}
