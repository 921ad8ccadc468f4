package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream whose buffer goes back to a pool once released.
 */
public final class RecyclableStream extends BufferedInputStream {
    public final ArrayBufferPool pool;

    public RecyclableStream(InputStream in, ArrayBufferPool pool) {
        super(in);
        this.pool = pool;
    }

    public synchronized void release() {
        if (this.buf != null && this.pool != null) {
            this.pool.put(this.buf);
            this.buf = null;
        }
    }
}
