/*
 * A VP0 builder for LiteProtoMessage, given its default instance.
 */
package unnamed;

/** Builder of LiteProtoMessage. */
public final class ua0 extends VP0 {
    public ua0(LiteProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
