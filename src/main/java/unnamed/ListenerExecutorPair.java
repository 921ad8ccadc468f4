/*
 * Pairs a ListenerHolder with an Executor, with equality and hashing based on the listener alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair {
    public final ListenerHolder listener;
    public final Executor executor;

    public ListenerExecutorPair(ListenerHolder listenerHolder, Executor executor) {
        this.listener = listenerHolder;
        this.executor = executor;
    }

    // Equality depends only on the listener, not on the executor.
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListenerExecutorPair) {
            return this.listener.equals(((ListenerExecutorPair) obj).listener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing only the listener keeps hashCode consistent with equals. Two pairs with the same
        // listener but different executors count as duplicates in a HashSet.
        return this.listener.hashCode();
    }
}
