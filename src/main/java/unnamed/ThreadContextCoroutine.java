/*
 * Wraps a continuation so a coroutine's thread-context elements are put back correctly around
 * resumption. The constructor adds UndispatchedFlag to the context if it is absent. When the
 * continuation's interceptor is not a CoroutineDispatcher, it also records the context and a saved
 * state in a thread-local. onResumed first restores and drops any recorded pair. It then installs
 * the completion's context around resumeWith and restores it afterwards, unless a coroutine found
 * for that state reports it should not.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadContextCoroutine extends TO {
    public final ThreadLocal contextHolder;
    /**
     * Set once a pair has been recorded. It is never reset, so shouldRestoreContext can tell a
     * cleared holder from one never used.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadContextCoroutine(final Continuation uCont, final CoroutineContext uContext) {
        super(uCont, uContext.get(UndispatchedFlag.INSTANCE) == null ? uContext.plus(UndispatchedFlag.INSTANCE) : uContext);
        this.contextHolder = new ThreadLocal();
        if (!(uCont.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // update installs the context and returns the previous thread state, and restore puts
            // that back at once; only the returned state is kept.
            final Object state = ThreadContextUtils.update(uContext, null);
            ThreadContextUtils.restore(uContext, state);
            this.setThreadContext(uContext, state);
        }
    }

    /**
     * Returns true when nothing was ever recorded or this thread still holds a pair. The holder is
     * cleared in every case.
     */
    public final boolean shouldRestoreContext() {
        final boolean threadLocalIsSet = this.threadLocalIsSet;
        boolean b = false;
        if (threadLocalIsSet && this.contextHolder.get() == null) {
            b = true;
        }
        this.contextHolder.remove();
        return !b;
    }

    public final void setThreadContext(final CoroutineContext context, final Object state) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new ValuePair(context, state));
    }

    @Override
    public final void onResumed(final Object o) {
        // The recorded pair is used once: it is restored and then removed from this thread.
        if (this.threadLocalIsSet) {
            final ValuePair pair = (ValuePair)this.contextHolder.get();
            if (pair != null) {
                ThreadContextUtils.restore((CoroutineContext)pair.first, pair.second);
            }
            this.contextHolder.remove();
        }
        final Object r = CompletionStates.toState(o);
        final Continuation completion = this.completion;
        final CoroutineContext context = completion.getContext();
        final Object state = ThreadContextUtils.update(context, null);
        ThreadContextCoroutine coroutine;
        // With NO_ELEMENTS no coroutine is looked up, so the finally block always restores.
        if (state != ThreadContextUtils.NO_ELEMENTS) {
            coroutine = CoroutineFrames.findCoroutine(completion, context, state);
        }
        else {
            coroutine = null;
        }
        try {
            this.completion.resumeWith(r);
        }
        finally {
            // Restore is skipped only when a found coroutine's shouldRestoreContext returns false;
            // that call also clears its holder.
            if (coroutine == null || coroutine.shouldRestoreContext()) {
                ThreadContextUtils.restore(context, state);
            }
        }
    }
}
