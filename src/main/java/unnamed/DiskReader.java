/*
 * Static helpers that read header values from a DiskSource, least significant byte first. Every
 * read ends with EOFException when the stream runs out. readString reads a long length and checks
 * it against the bytes left in the file before it allocates.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads the little-endian values of a cache file's header (Volley's DiskBasedCache readers). */
public final class DiskReader {
    private DiskReader() {
    }

    private static int readByte(DiskSource source) throws IOException {
        int b = source.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    /**
     * Java evaluates the operands left to right, so the first byte read is the lowest: the bytes
     * 01 02 00 00 give 0x0201 = 513.
     */
    public static int readInt(DiskSource source) throws IOException {
        return readByte(source) | readByte(source) << 8 | readByte(source) << 16 | readByte(source) << 24;
    }

    public static long readLong(DiskSource source) throws IOException {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Each byte is cast to long before the shift, because an int shift by 32 or more would
            // wrap around.
            value |= ((long) readByte(source)) << (8 * i);
        }
        return value;
    }

    /** A string is its UTF-8 byte count (a long) and then the bytes. */
    public static String readString(DiskSource source) throws IOException {
        long count = readLong(source);
        // A negative length, a length above the bytes left, or one too large for an int is
        // rejected before the array is allocated.
        if (count < 0 || count > source.bytesRemaining() || (int) count != count) {
            throw new IOException("streamToBytes length=" + count + ", maxLength=" + source.bytesRemaining());
        }
        byte[] bytes = new byte[(int) count];
        int read = 0;
        // A single read may return fewer bytes than asked for, so the loop continues until the
        // array is full.
        while (read < bytes.length) {
            int n = source.read(bytes, read, bytes.length - read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
