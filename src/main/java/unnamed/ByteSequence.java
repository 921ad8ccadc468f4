package unnamed;

/** An immutable run of bytes (protobuf-lite's LiteralByteString). */
public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return this.bytes.length;
    }
}
