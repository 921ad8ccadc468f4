package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A byte output stream whose buffers come from a BytePool and go back to it when closed. */
public final class PoolStream extends ByteArrayOutputStream {
    public final BytePool pool;

    public PoolStream(BytePool pool, int size) {
        super(0);
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    private void expand(int extra) {
        if (this.count + extra <= this.buf.length) {
            return;
        }
        byte[] bigger = this.pool.getBuf((this.count + extra) * 2);
        System.arraycopy(this.buf, 0, bigger, 0, this.count);
        this.pool.returnBuf(this.buf);
        this.buf = bigger;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int length) {
        expand(length);
        super.write(buffer, offset, length);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }
}
