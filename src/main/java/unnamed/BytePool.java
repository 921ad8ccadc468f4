/*
 * Keeps returned arrays in two lists, one sorted by length and one in return order, with
 * currentSize their total. getBuf takes the smallest fitting array out of both; returnBuf adds
 * one, then drops the oldest until the total fits sizeLimit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Reuses byte buffers up to a total size, handing out the smallest one that is large enough. */
public final class BytePool {
    public final int sizeLimit;
    public final List byLastUse = new LinkedList();
    public final List bySize = new ArrayList();
    public int currentSize;

    public BytePool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public final synchronized byte[] getBuf(int length) {
        for (int i = 0; i < this.bySize.size(); i++) {
            byte[] buffer = (byte[]) this.bySize.get(i);
            // bySize is ascending, so the first fit is the smallest: with 64, 128 and 256 pooled,
            // a request for 100 gets the 128.
            if (buffer.length >= length) {
                this.currentSize -= buffer.length;
                this.bySize.remove(i);
                this.byLastUse.remove(buffer);
                return buffer;
            }
        }
        return new byte[length];
    }

    public final synchronized void returnBuf(byte[] buffer) {
        if (buffer == null || buffer.length > this.sizeLimit) {
            return;
        }
        this.byLastUse.add(buffer);
        int position = Collections.binarySearch(this.bySize, buffer, (a, b) -> ((byte[]) a).length - ((byte[]) b).length);
        if (position < 0) {
            position = -position - 1;
        }
        this.bySize.add(position, buffer);
        this.currentSize += buffer.length;
        // With limit 1000 and 900 held, returning 200 makes 1100 and evicts the oldest entry, say
        // a 300, leaving 800.
        while (this.currentSize > this.sizeLimit) {
            byte[] oldest = (byte[]) this.byLastUse.remove(0);
            this.bySize.remove(oldest);
            this.currentSize -= oldest.length;
        }
    }
}
