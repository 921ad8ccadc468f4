package unnamed;

/** The client the ads SDK sends analytics through. */
public interface AnalyticsClient {
}
