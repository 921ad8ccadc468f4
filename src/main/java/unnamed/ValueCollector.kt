/*
 * Routes each emitted value by kind. Kind 0 stores the first value into the ValueRef target and
 * then aborts the flow. Any other kind treats values as StoreState: it rethrows failures and
 * forwards DataState payloads to the target receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The type that target must have depends on kind: a ValueRef for 0, or a ValueReceiver for any
 * other kind.
 */
class ValueCollector(val kind: Int, val target: Any?) : ValueReceiver {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val ref = target as ValueRef
                ref.value = value
                // The abort carries this collector, so collection stops after exactly one value
                // and the stop can be traced to this collector.
                throw AbortFlowException(this)
            }
            else -> {
                // A null value fails the first two checks but passes !is DataState, so it ends in
                // NoWhenBranchMatchedException.
                val state = value as StoreState?
                when (state) {
                    is FailureState -> {
                        throw state.error
                    }
                    is WrappedThrowable -> {
                        throw state.exception
                    }
                    !is DataState -> {
                        when (state) {
                            is UninitializedState -> {
                                // An UninitializedState is never forwarded and is reported as an
                                // internal error.
                                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                        }
                        throw NoWhenBranchMatchedException()
                    }
                    else -> {
                        // Only DataState reaches here, and its payload is passed on inside the
                        // caller's suspension.
                        val data = (state as DataState).value
                        (target as ValueReceiver).emit(data)
                    }
                }
            }
        }
    }
}
