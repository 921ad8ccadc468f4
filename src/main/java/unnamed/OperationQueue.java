package unnamed;

import java.util.ArrayList;

/**
 * Fragment view operations waiting to run in a container.
 */
public final class OperationQueue {
    public final ArrayList<PendingOperation> pendingOperations = new ArrayList<>();
}
