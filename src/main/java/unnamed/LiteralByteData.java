package unnamed;

/** ByteData holding its own array. */
public final class LiteralByteData extends ByteData {
    public LiteralByteData(byte[] bytes) {
        super(bytes);
    }
}
