package unnamed;

/** A request task that has completed (only passed on to CompletionCallback). */
public interface CompletedTask {
}
