/*
 * Runs a write-channel step as a one-argument function, chosen by kind. Kind 0 takes a coroutine
 * continuation and either resumes it at once or parks it in the owner's _writeOp slot. Any other
 * kind takes a Throwable and acts as a cancellation handler: it releases the write op and closes
 * the channel. Both paths share the owner's _writeOp field, which is set from null only through
 * the WRITE_OP compare-and-set updater, so at most one continuation is parked at a time.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements StartCallback {
    /**
     * 0 selects the write path; any other value selects the cancellation path.
     */
    public final int kind;
    public final WriteChannel owner;

    public CancelHandler(WriteChannel writeChannel, int i) {
        super(1);
        this.kind = i;
        this.owner = writeChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Continuation completion = (Continuation) obj;
                    Checks.checkParameterNotNull(completion, "ucont");
                    // The size is read once, and every shouldSuspend and flush check in this call
                    // uses it.
                    int size = WriteChannel.writeSize(this.owner);
                    ClosedToken closed;
                    outer:
                    while (true) {
                        // Each pass checks for closure first, so a retry through continue outer
                        // sees a close that happened meanwhile; a closed channel ends the loop and
                        // its cause is rethrown below.
                        closed = WriteChannel.closedToken(this.owner);
                        if (closed != null) {
                            break;
                        }
                        if (this.owner.shouldSuspend(size)) {
                            WriteChannel channel = this.owner;
                            Continuation intercepted = Identity.intercepted(completion);
                            WriteChannel sameChannel = this.owner;
                            // Registration is tried only while the slot is empty; if another
                            // continuation already holds it, the loop ends and the
                            // IllegalStateException below is thrown.
                            while ((Continuation) channel._writeOp == null) {
                                if (!sameChannel.shouldSuspend(size)) {
                                    continue outer;
                                }
                                AtomicReferenceFieldUpdater updater = WriteChannel.WRITE_OP;
                                do {
                                    if (updater.compareAndSet(channel, null, intercepted)) {
                                        // The continuation is published first and shouldSuspend is
                                        // checked again afterwards, so a state change that races
                                        // with registration is not missed. If waiting is no longer
                                        // needed, the registration is withdrawn and the whole
                                        // decision restarts.
                                        if (!sameChannel.shouldSuspend(size)) {
                                            // No longer needs to wait: take the registered continuation back
                                            AtomicReferenceFieldUpdater undoUpdater = WriteChannel.WRITE_OP;
                                            do {
                                                if (undoUpdater.compareAndSet(channel, intercepted, null)) {
                                                    continue outer;
                                                }
                                            } while (undoUpdater.get(channel) == intercepted);
                                        }
                                        // The continuation stays in _writeOp; this call flushes
                                        // and reports suspension without resuming it.
                                        this.owner.flush(size);
                                        this.owner.getClass();
                                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                                    }
                                } while (updater.get(channel) == null);
                            }
                            throw new IllegalStateException("Operation is already in progress".toString());
                        }
                        // No wait is needed, so the continuation is resumed directly with the unit
                        // value. COROUTINE_SUSPENDED is still returned so that the caller does not
                        // continue it a second time.
                        completion.resumeWith(UnitValue.INSTANCE);
                        this.owner.flush(size);
                        this.owner.getClass();
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    ChannelErrors.rethrow(closed.getCause());
                    throw null;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    WriteChannel channel = this.owner;
                    // The write op is released first whether or not an error is given; a null
                    // error only releases.
                    WriteChannel.releaseWriteOp(channel);
                    if (error != null) {
                        Throwable cause = error;
                        // Unwrap nested cancellations down to their root cause
                        while (true) {
                            // Example: a CancellationException caused by another one, which is
                            // caused by an IOException, closes the channel with the IOException. A
                            // cancellation with no cause is used itself. One that is its own cause
                            // stops the walk and leaves error as passed in.
                            if (cause instanceof CancellationException) {
                                if (Checks.areEqual(cause, cause.getCause())) {
                                    break;
                                }
                                Throwable next = cause.getCause();
                                if (next != null) {
                                    cause = next;
                                    continue;
                                }
                            }
                            error = cause;
                            break;
                        }
                        channel.close(error);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
