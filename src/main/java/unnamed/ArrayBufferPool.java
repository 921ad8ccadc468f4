package unnamed;

/**
 * A pool of byte arrays that are handed back for reuse.
 */
public interface ArrayBufferPool {
    void put(byte[] array);
}
