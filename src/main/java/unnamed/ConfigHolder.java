package unnamed;

/**
 * Mutable holder of a ServiceConfig, exposed through the ConfigTarget interface.
 */
public final class ConfigHolder implements ConfigTarget {
    public ServiceConfig config;
}
