package unnamed;

/**
 * The audience evaluation an AudienceFilter is built for.
 */
public final class ConfigContext {
}
