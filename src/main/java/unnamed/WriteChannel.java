package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A byte channel whose writer suspends while the channel has no room. _writeOp holds the writer's
 * continuation while it waits.
 */
public abstract class WriteChannel {
    public static final AtomicReferenceFieldUpdater WRITE_OP = AtomicReferenceFieldUpdater.newUpdater(WriteChannel.class, Object.class, "_writeOp");

    public volatile Object _writeOp;
    /** Room the suspended writer waits for. */
    public int writeSuspensionSize;
    /** Set once the channel is closed. */
    public volatile ClosedToken closed;

    public static int writeSize(WriteChannel channel) {
        return channel.writeSuspensionSize;
    }

    public static ClosedToken closedToken(WriteChannel channel) {
        return channel.closed;
    }

    /** Drops the writer's waiting continuation, if any. */
    public static void releaseWriteOp(WriteChannel channel) {
        channel._writeOp = null;
    }

    /** True while the channel has less than size bytes of room. */
    public abstract boolean shouldSuspend(int size);

    /** Makes the written bytes visible to the reader. */
    public abstract void flush(int size);

    /** Closes the channel with cause; false when it was already closed. */
    public abstract boolean close(Throwable cause);
}
