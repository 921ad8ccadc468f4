/*
 * Exposes a box body from a memory-mapped source as a ByteBuffer slice and hands it to a subclass
 * parser. load records where the body starts and how long it is, moves the source's buffer past
 * the body, clears both flags and calls parseNow. parseNow first calls mapMemory, which slices the
 * source buffer when parsed is false. It then rewinds the slice, passes it to parseDetails and
 * drops it. mapMemory and parseNow are synchronized on the instance, so one box is mapped and
 * parsed by one thread at a time.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class AbstractBox implements Box {
    public static final BoxLogger LOGGER = BoxLogger.forClass(AbstractBox.class);
    public ByteBuffer content;
    public long pos;
    public MappedSource originalFile;
    /**
     * Stays -1 until load stores the body size. It becomes the slice limit, counted from pos and
     * not from the start of the file.
     */
    public long lastBytePos = -1L;
    public final String type;
    /**
     * False only between load and the next mapMemory; while it is true, mapMemory does nothing.
     */
    public boolean parsed;
    public boolean isParsed;

    /**
     * Both flags start true, so mapMemory and parseNow do nothing until load supplies a source.
     */
    public AbstractBox(String str) {
        this.type = str;
        this.parsed = true;
        this.isParsed = true;
    }

    public final synchronized void mapMemory() {
        if (!this.parsed) {
            BoxLogger settingsRefresher = LOGGER;
            String str = this.type;
            settingsRefresher.log(str.length() != 0 ? "mem mapping ".concat(str) : new String("mem mapping "));
            MappedSource source = this.originalFile;
            long start = this.pos;
            ByteBuffer byteBuffer = (ByteBuffer) source.buffer;
            // Saves the buffer's current position, which load left just past the body, so that
            // taking the slice does not move it.
            int position = byteBuffer.position();
            ((Buffer) byteBuffer).position((int) start);
            // slice starts at index 0 at byte pos. For example, pos 100 and size 40 give a 40-byte
            // view of bytes 100 to 139.
            ByteBuffer slice = byteBuffer.slice();
            ((Buffer) slice).limit((int) this.lastBytePos);
            ((Buffer) byteBuffer).position(position);
            this.content = slice;
            this.parsed = true;
        }
    }

    public abstract void parseDetails(ByteBuffer content);

    public final synchronized void parseNow() {
        mapMemory();
        BoxLogger settingsRefresher = LOGGER;
        String str = this.type;
        settingsRefresher.log(str.length() != 0 ? "parsing details of ".concat(str) : new String("parsing details of "));
        ByteBuffer byteBuffer = this.content;
        // content is null when nothing was mapped or after an earlier parseNow, so repeated calls
        // parse the body at most once.
        if (byteBuffer != null) {
            this.isParsed = true;
            ((Buffer) byteBuffer).rewind();
            parseDetails(byteBuffer);
            if (byteBuffer.remaining() > 0) {
                byteBuffer.slice();
            }
            // Dropping the slice lets the mapped region be collected after parsing.
            this.content = null;
        }
    }

    @Override
    public final void load(MappedSource source, ByteBuffer header, long size, BoxParser parser) {
        this.pos = source.position();
        header.remaining();
        // size counts the bytes from the source's current position to the end of the body, and it
        // becomes the slice limit.
        this.lastBytePos = size;
        this.originalFile = source;
        // Skip over the box body; it is mapped lazily.
        long end = source.position() + size;
        ((Buffer) (ByteBuffer) source.buffer).position((int) end);
        // Clearing both flags is what makes the following parseNow map and parse the body.
        this.parsed = false;
        this.isParsed = false;
        parseNow();
    }
}
