package unnamed;

/**
 * Wraps a ProtoMessage and adds nothing to BaseWrapper.
 */
public final class ParentLinkedWrapper extends BaseWrapper
{
    public ParentLinkedWrapper(final ProtoMessage message) {
        super(message);
    }
}
