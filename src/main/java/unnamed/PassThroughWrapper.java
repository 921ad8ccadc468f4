/*
 * A concrete BaseWrapper that adds nothing and passes its WrappedMessage to the superclass.
 */
package unnamed;

public final class PassThroughWrapper extends BaseWrapper {
    public PassThroughWrapper(WrappedMessage wrappedMessage) {
        super(wrappedMessage);
    }
}
