package unnamed;

/** ByteString under the name the Tink messages use; LiteralByteData is the kind made from an array. */
public abstract class ByteData extends ByteString {
    public static final ByteData EMPTY = new LiteralByteData(new byte[0]);

    protected ByteData(byte[] bytes) {
        super(bytes);
    }
}
