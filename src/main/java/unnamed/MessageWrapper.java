/*
 * Wraps a generated message by passing it to the BaseWrapper constructor and adds no behaviour of
 * its own.
 */
package unnamed;

public final class MessageWrapper extends BaseWrapper {

    public MessageWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
