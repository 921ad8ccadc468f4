/*
 * Builds on a RepeatedMessage default instance, which it hands to BaseWrapper.
 */
package unnamed;

/** Builder of RepeatedMessage. */
public final class RepeatedMessageBuilder extends BaseWrapper {
    public RepeatedMessageBuilder(RepeatedMessage defaultInstance) {
        super(defaultInstance);
    }
}
