/*
 * Continuation that suspends ValueCollector.emit: when resumed, it stores the result, flags label
 * and calls emit again with itself, so emit continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Collector whose emit is re-entered on each resumption.
     */
    public final ValueCollector owner;

    public EmitContinuation3(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, (Continuation) this);
    }
}
