/*
 * Reads raw bytes from an InputStream one at a time, keeping one byte of look-ahead so isAtEnd can
 * test for the end without losing that byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** CodedInput over an InputStream. */
public final class StreamCodedInput extends CodedInput {
    private final InputStream input;
    /**
     * -2 means no byte is buffered, -1 is read()'s end-of-stream value, and 0 to 255 is a buffered
     * byte.
     */
    private int next = -2;

    public StreamCodedInput(InputStream input) {
        this.input = input;
    }

    @Override
    public boolean isAtEnd() throws IOException {
        if (this.next == -2) {
            this.next = this.input.read();
        }
        return this.next == -1;
    }

    @Override
    public byte readRawByte() throws IOException {
        if (isAtEnd()) {
            // Reading past the end throws the exception that zzjs.e() returns.
            throw zzjs.e();
        }
        byte b = (byte) this.next;
        // Emptying the buffer makes the next isAtEnd read a fresh byte; a buffered 255 becomes
        // byte -1 only after the end test, so it is not taken for end of stream.
        this.next = -2;
        return b;
    }
}
