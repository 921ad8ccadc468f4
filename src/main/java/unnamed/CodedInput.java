/*
 * Reads tags and varints and skips fields of protobuf wire data; subclasses supply bytes through
 * isAtEnd and readRawByte. readTag records the last tag so skipField can check that a skipped
 * group closed with its matching end-group tag.
 */
package unnamed;

import java.io.IOException;

/** Reads protobuf wire format (protobuf-lite's CodedInputStream), from an array or a stream. */
public abstract class CodedInput {
    /**
     * Last tag read, 0 at end of input.
     */
    private int lastTag;

    public static CodedInput newInstance(byte[] bytes, int offset, int length, boolean immutable) {
        return new ArrayInput(bytes, offset, offset + length);
    }

    public abstract boolean isAtEnd() throws IOException;

    public abstract byte readRawByte() throws IOException;

    /** The next tag, or 0 at the end of the input. */
    public final int readTag() throws IOException {
        if (isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = (int) readRawVarint64();
        // The field number is the tag shifted right by three; field 0 is never valid.
        if ((this.lastTag >>> 3) == 0) {
            throw new zzjs("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    public final long readRawVarint64() throws IOException {
        long result = 0;
        // Seven payload bits per byte, lowest group first; a set high bit means more follow. Bytes
        // 0xAC 0x02 give 0x2C | (2 << 7) = 300. Ten bytes cover 64 bits.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new zzjs("CodedInputStream encountered a malformed varint.");
    }

    public final void skipRawBytes(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            readRawByte();
        }
    }

    /** Skips the field whose tag was just read; false when the tag ends a group. */
    public final boolean skipField(int tag) throws IOException {
        // Low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 group
        // start, 4 group end, 5 fixed 32-bit.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                int size = (int) readRawVarint64();
                if (size < 0) {
                    throw new zzjs("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                skipRawBytes(size);
                return true;
            case 3:
                skipMessage();
                // skipMessage leaves the end-group tag in lastTag; it needs the same field number
                // with type 4, so start tag 11 needs 12.
                if (this.lastTag != ((tag & ~7) | 4)) {
                    throw new zzjs("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                // False tells skipMessage the enclosing group is over.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new zzjs("Protocol message tag had invalid wire type.");
        }
    }

    /** Skips fields up to the end of the input or of the current group. */
    public final void skipMessage() throws IOException {
        int tag;
        do {
            tag = readTag();
        } while (tag != 0 && skipField(tag));
    }

    private static final class ArrayInput extends CodedInput {
        private final byte[] bytes;
        private final int limit;
        private int position;

        ArrayInput(byte[] bytes, int position, int limit) {
            this.bytes = bytes;
            this.position = position;
            this.limit = limit;
        }

        @Override
        public boolean isAtEnd() {
            return this.position == this.limit;
        }

        @Override
        public byte readRawByte() throws IOException {
            // position equal to limit means the range is used up; reading on throws rather than
            // touching bytes past it.
            if (this.position == this.limit) {
                throw zzjs.e();
            }
            return this.bytes[this.position++];
        }
    }
}
