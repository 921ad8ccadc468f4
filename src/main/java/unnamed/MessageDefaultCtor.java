/*
 * Passes the given OverlayConfig instance to MessageBuilder's constructor unchanged.
 */
package unnamed;

/** Builder of OverlayConfig. */
public final class MessageDefaultCtor extends MessageBuilder {
    public MessageDefaultCtor(OverlayConfig defaultInstance) {
        super(defaultInstance);
    }
}
