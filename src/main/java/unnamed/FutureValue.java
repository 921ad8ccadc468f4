package unnamed;

/** A future handed out by TaskScheduler's immediate, failed and catching steps. */
public interface FutureValue extends Result {
}
