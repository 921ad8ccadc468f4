/*
 * Continuation for a suspend call on CoroutineOwner: when resumed, it stores the result, marks the
 * label and re-enters resume(0, this).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public CoroutineOwner owner;
    public final CoroutineOwner coroutineOwner;
    public int state;
    public int label;
    public Object result;

    public SuspendContinuation(CoroutineOwner coroutineOwner, Continuation completion) {
        super(completion);
        this.coroutineOwner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit (Integer.MIN_VALUE) and leaves the other bits of label as they were.
        this.label |= -2147483648;
        return this.coroutineOwner.resume(0, this);
    }
}
