package unnamed;

/**
 * Wraps a GeneratedMessageLite and adds nothing to BaseWrapper.
 */
public final class ParentLinkedWrapper extends BaseWrapper
{
    public ParentLinkedWrapper(final GeneratedMessageLite message) {
        super(message);
    }
}
