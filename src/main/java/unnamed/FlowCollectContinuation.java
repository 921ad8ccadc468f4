/*
 * Coroutine continuation frame for FlowSource.collect. Its fields hold the collect's locals across
 * suspension, and invokeSuspend re-enters collect on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowSource flow;
    public CoroutineState collector;
    public StateSlot emitter;
    public Job job;
    public Object lastValue;
    public Object input;
    public int state;
    public final FlowSource owner;

    public FlowCollectContinuation(FlowSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        // The sign bit flags this as a resumption of this frame; collect reads the resumed value
        // from input.
        this.state |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
