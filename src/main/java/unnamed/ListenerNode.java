package unnamed;

import java.util.concurrent.Executor;

/** A listener added to a FutureNode (Guava's AbstractFuture.Listener); TOMBSTONE ends the list once done. */
public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);

    final Runnable task;
    final Executor executor;
    ListenerNode next;

    ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
