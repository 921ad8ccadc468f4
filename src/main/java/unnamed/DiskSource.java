package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A cache file being read (Volley's DiskBasedCache counting stream): it counts the bytes read, so a
 * length written in the file can be checked against what is left.
 */
public final class DiskSource extends FilterInputStream {
    public final long length;
    public long bytesRead;

    public DiskSource(InputStream in, long length) {
        super(in);
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            this.bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n != -1) {
            this.bytesRead += n;
        }
        return n;
    }

    public long bytesRemaining() {
        return this.length - this.bytesRead;
    }
}
