package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Walks the frames of a suspended call chain.
 */
public final class CoroutineFrames {
    private CoroutineFrames() {
    }

    /**
     * The nearest ThreadContextCoroutine among the callers of completion, with the thread context
     * state saved in it, or null when the context was never marked undispatched or there is none.
     */
    public static ThreadContextCoroutine findCoroutine(Continuation completion, CoroutineContext context, Object state) {
        if (!(completion instanceof CoroutineStackFrame) || context.get(UndispatchedFlag.INSTANCE) == null) {
            return null;
        }
        CoroutineStackFrame frame = ((CoroutineStackFrame) completion).getCallerFrame();
        while (frame != null) {
            Object caller = frame;
            if (caller instanceof ThreadContextCoroutine) {
                ThreadContextCoroutine coroutine = (ThreadContextCoroutine) caller;
                coroutine.setThreadContext(context, state);
                return coroutine;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
