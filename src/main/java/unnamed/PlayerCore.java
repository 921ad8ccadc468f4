package unnamed;

/**
 * The player, as its listeners reach it: its analytics collector.
 */
public final class PlayerCore {
    public final AnalyticsCollector analytics = new AnalyticsCollector();
}
