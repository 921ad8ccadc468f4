package unnamed;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format to a stream (protobuf-lite's CodedOutputStream, in the DataStore
 * copy merged into VariantHolder); writer is the VariantHolder that message schemas write through.
 */
public final class CodedOutput {
    private final OutputStream out;
    public VariantHolder writer;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            this.out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        this.out.write((int) value);
    }

    private void writeRawVarint32(int value) throws IOException {
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    private void writeRawLittleEndian(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            this.out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    /** A field's tag: its number and wire type. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    /** A negative int32 is sign-extended to ten bytes, as protobuf writes it. */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint32(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        writeRawLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeRawLittleEndian(value, 8);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        this.out.write(value ? 1 : 0);
    }

    public void writeBytes(int fieldNumber, ByteSequence bytes) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(bytes.size());
        this.out.write(bytes.bytes);
    }

    /** A length-delimited message: its size from the schema, then the schema writes its fields. */
    public void writeMessage(int fieldNumber, AbstractMessageLite message, MessageSchema schema) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(schema.getSerializedSize(message));
        schema.writeTo(message, this.writer);
    }
}
