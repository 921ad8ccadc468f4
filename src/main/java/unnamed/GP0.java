package unnamed;

/** ByteString under the name the XP0 messages use; b is the empty one. */
public final class GP0 extends ByteString {
    public static final GP0 b = new GP0(new byte[0]);

    public GP0(byte[] bytes) {
        super(bytes);
    }
}
