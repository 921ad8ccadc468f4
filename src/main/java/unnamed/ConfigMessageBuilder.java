/*
 * Builds ConfigMessage messages, starting from the default instance handed to BaseWrapper.
 */
package unnamed;

/** Builder of ConfigMessage. */
public final class ConfigMessageBuilder extends BaseWrapper {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
