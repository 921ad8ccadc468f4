package unnamed;

/**
 * A byte array read from a position up to a limit.
 */
public final class ParcelWriter {
    public byte[] data;
    public int position;
    public int limit;

    public ParcelWriter() {
        this(new byte[0], 0);
    }

    public ParcelWriter(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    /** Reads data from its start again, up to the new limit. */
    public final void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }

    /** Reads a big-endian 32-bit int. */
    public final int readInt() {
        byte[] data = this.data;
        int value = (data[this.position] & 255) << 24 | (data[this.position + 1] & 255) << 16
                | (data[this.position + 2] & 255) << 8 | (data[this.position + 3] & 255);
        this.position += 4;
        return value;
    }
}
