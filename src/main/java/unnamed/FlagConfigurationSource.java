package unnamed;

/**
 * Gives the stored flag configuration.
 */
public interface FlagConfigurationSource {
    /** The configuration as JSON text. */
    Object getFlagConfiguration();
}
