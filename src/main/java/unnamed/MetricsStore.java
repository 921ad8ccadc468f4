package unnamed;

/**
 * Keeps the counts of dropped events reported as client metrics.
 */
public interface MetricsStore {
}
