package unnamed;

/**
 * The billing connection a query runs on; it logs the failures of its calls (TaskRunner kind 20:
 * a product query that timed out).
 */
public interface BillingService {
    void logEvent(String event);
}
