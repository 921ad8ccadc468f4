package unnamed;

/** A future built by a task-graph stage. */
public interface ResultFuture extends FutureValue {
}
