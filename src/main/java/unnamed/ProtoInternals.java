package unnamed;

/** Shared constants of the protobuf-lite runtime (its Internal class). */
public final class ProtoInternals {
    public static final byte[] emptyBytes = new byte[0];

    private ProtoInternals() {
    }
}
