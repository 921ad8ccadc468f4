package unnamed;

import java.util.LinkedList;

/** The cached ad requests waiting to be used, oldest first. */
public final class TransactionQueue {
    public final LinkedList pending = new LinkedList();
}
