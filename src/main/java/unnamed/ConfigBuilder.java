/*
 * Builds ConfigMessage3 messages, starting from the default instance handed to BaseWrapper.
 */
package unnamed;

/** Builder of ConfigMessage3. */
public final class ConfigBuilder extends BaseWrapper {
    public ConfigBuilder(ConfigMessage3 defaultInstance) {
        super(defaultInstance);
    }
}
