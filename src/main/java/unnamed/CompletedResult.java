package unnamed;

/** A future that is already done when it is handed out. */
public interface CompletedResult extends Result {
}
