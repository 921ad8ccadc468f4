/*
 * Reads a series of ByteBuffers, taken from an iterator, as one continuous InputStream. nextBuffer
 * loads the next buffer and caches either its backing array and array offset or its native
 * address. The read methods copy from whichever source is cached, then call advance, which moves
 * the cursor and switches buffers on reaching a limit. End of stream is signalled when bufferIndex
 * equals bufferCount, and reads use current, so a buffer must already be loaded before the first
 * read.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public long address;
    public byte[] array;
    public int arrayOffset;
    public Iterator buffers;
    public int bufferIndex;
    public int bufferCount;
    public ByteBuffer current;
    public boolean hasArray;
    public int position;

    /**
     * When the cursor lands exactly on the current limit, the next buffer is loaded at once, so a
     * later read never starts in an exhausted buffer.
     */
    public final void advance(final int n) {
        if ((this.position += n) == this.current.limit()) {
            this.nextBuffer();
        }
    }

    public final boolean nextBuffer() {
        // The index is increased before the hasNext check, so running out of buffers still counts
        // one step; this lets read see bufferIndex reach bufferCount and return -1.
        ++this.bufferIndex;
        if (!this.buffers.hasNext()) {
            return false;
        }
        // Reading starts at the buffer's own position, not at zero.
        this.position = (this.current = (ByteBuffer) this.buffers.next()).position();
        if (this.current.hasArray()) {
            this.hasArray = true;
            this.array = this.current.array();
            this.arrayOffset = this.current.arrayOffset();
        } else {
            this.hasArray = false;
            // A direct buffer has no array, so bytes are read from its raw address plus the
            // stream's position.
            this.address = UnsafeAccess.addressOf(this.current);
            this.array = null;
        }
        return true;
    }

    @Override
    public final int read() {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        if (this.hasArray) {
            final int n = this.array[this.position + this.arrayOffset] & 0xFF;
            this.advance(1);
            return n;
        }
        final int n2 = UnsafeAccess.MEMORY.getByte(this.position + this.address) & 0xFF;
        this.advance(1);
        return n2;
    }

    @Override
    public final int read(final byte[] array, final int n, int i) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        final int limit = this.current.limit();
        final int position = this.position;
        final int n2 = limit - position;
        // The count is clamped to what is left in the current buffer, so one call never spans two
        // buffers: asking for 10 with 4 left returns 4.
        if (i > n2) {
            i = n2;
        }
        if (this.hasArray) {
            System.arraycopy(this.array, position + this.arrayOffset, array, n, i);
            this.advance(i);
        } else {
            // The buffer's position is saved and restored around the bulk get, so the buffer's own
            // position is left unchanged and the stream keeps its cursor separately.
            final int position2 = this.current.position();
            this.current.position(this.position);
            this.current.get(array, n, i);
            this.current.position(position2);
            this.advance(i);
        }
        return i;
    }
}
