/*
 * Concrete BaseWrapper that passes its message straight to the superclass and adds nothing.
 */
package unnamed;

public final class MessageWrapper2 extends BaseWrapper {
    public MessageWrapper2(GeneratedMessageLite message) {
        super(message);
    }
}
