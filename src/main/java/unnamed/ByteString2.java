package unnamed;

/** A zero-filled run of bytes of the given length. */
public final class ByteString2 {
    public final byte[] bytes;

    public ByteString2(int size) {
        this.bytes = new byte[size];
    }
}
