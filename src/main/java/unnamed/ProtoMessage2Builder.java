/*
 * Adds nothing of its own; its constructor hands the default instance to AbstractMessageBuilder.
 */
package unnamed;

/**
 * Builder of ProtoMessage2.
 */
public final class ProtoMessage2Builder extends AbstractMessageBuilder {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
