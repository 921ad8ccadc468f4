package unnamed;

import java.nio.ByteBuffer;

/** A media file read from memory; boxes are sliced out of its buffer. */
public final class MappedSource {
    public final ByteBuffer buffer;

    public MappedSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public long position() {
        return this.buffer.position();
    }
}
