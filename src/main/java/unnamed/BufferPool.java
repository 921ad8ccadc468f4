package unnamed;

/** One of the ads SDK's shared components (ComponentRegistry.bufferPool); kind picks its role. */
public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
