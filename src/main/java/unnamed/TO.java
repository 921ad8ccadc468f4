package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A coroutine that runs in the scope of its caller and hands its result to completion once it is
 * resumed.
 */
public abstract class TO implements CoroutineStackFrame {
    public final Continuation completion;
    public final CoroutineContext context;

    public TO(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    /** Called with the coroutine's final state once it completes. */
    public abstract void onResumed(Object state);

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return this.completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.completion : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
