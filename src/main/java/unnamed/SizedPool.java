package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

/** A pool of at most capacity items for its owner; as a task it answers with itself, ready for use. */
public final class SizedPool implements Callable {
    public final int capacity;
    public final ServiceHolder owner;
    public final ArrayDeque items;

    public SizedPool(int capacity, ServiceHolder owner) {
        this.capacity = capacity;
        this.owner = owner;
        this.items = new ArrayDeque(capacity);
    }

    @Override
    public final Object call() {
        return this;
    }
}
