/*
 * Passes its CT0 message straight to the MessageBuilder constructor.
 */
package unnamed;

public final class ConfiguredWrapper extends MessageBuilder
{
    public ConfiguredWrapper(final CT0 message) {
        super(message);
    }
}
