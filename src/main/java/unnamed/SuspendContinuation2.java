/*
 * Continuation for a call into SuspendFunction that holds the resumed result, a label, and slots
 * for a delegate and a context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl
{
    public final SuspendFunction function;
    public SuspendFunction delegate;
    public ContextHolder context;
    public Object result;
    public int label;
    
    public SuspendContinuation2(final SuspendFunction function, final Continuation completion) {
        super(completion);
        this.function = function;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, then re-enters function.invoke with a null
        // first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
