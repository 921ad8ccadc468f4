/*
 * Passes the default message to BaseWrapper, which the builder starts from.
 */
package unnamed;

/** Builder of EncodedMessage. */
public final class EncodedMessageBuilder extends BaseWrapper {
    public EncodedMessageBuilder(EncodedMessage defaultInstance) {
        super(defaultInstance);
    }
}
