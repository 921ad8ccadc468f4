package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.decoderFactory); kind picks its role. */
public final class DecoderFactory {
    public final int kind;

    public DecoderFactory(int kind) {
        this.kind = kind;
    }
}
