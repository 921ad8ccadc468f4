/*
 * Continuation for a suspended emit call on its owner: resuming stores the result, sets the sign
 * bit of state and calls emit again with this continuation so the call can carry on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public CoroutineState job;
    public final EmitterOwner flow;

    public EmitContinuation(EmitterOwner coroutineScope, Continuation continuation) {
        super(continuation);
        this.flow = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
