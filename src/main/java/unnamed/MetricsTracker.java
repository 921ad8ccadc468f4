package unnamed;

/** Collects the timings of an ad web view. */
public interface MetricsTracker {
}
