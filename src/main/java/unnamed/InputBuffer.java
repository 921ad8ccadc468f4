package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer a sample is read into, with its time and flags.
 */
public final class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;
}
