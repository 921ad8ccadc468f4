package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One shared chunk buffer for copying streams; a user takes it (leaving null) and puts it back.
 */
public final class ByteBufferPool {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferPool() {
    }
}
