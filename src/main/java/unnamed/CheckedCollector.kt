package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Passes values on to collector, checking that each one is emitted in the context the flow was
 * collected in (any job aside) and that the collecting coroutine is still active.
 */
class CheckedCollector(val collector: ValueReceiver?, val collectContext: CoroutineContext) : ValueReceiver {
    private var lastEmissionContext: CoroutineContext? = null

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        context.ensureActive()
        if (lastEmissionContext !== context) {
            check(context.minusKey(Job) == collectContext.minusKey(Job)) {
                "Flow invariant is violated: emission from another coroutine is detected. Use channelFlow or flowOn to emit from another context."
            }
            lastEmissionContext = context
        }
        requireNotNull(collector).emit(value)
    }

    /** Forgets the context of the last emission once collecting ends. */
    fun releaseIntercepted() {
        lastEmissionContext = null
    }
}
