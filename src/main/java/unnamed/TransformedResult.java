package unnamed;

/** The future of a TaskScheduler.transform step. */
public interface TransformedResult extends Result {
}
