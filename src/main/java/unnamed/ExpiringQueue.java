/*
 * Keeps TimedEntry items in a LinkedList with the oldest at the head. evictExpired pops from the
 * head while the head's wall-clock age is at least maxAgeMillis, counting each removal in stats.
 * It stops at the first fresh entry or when the list is empty.
 */
package unnamed;

import java.util.LinkedList;

public final class ExpiringQueue {
    public final LinkedList entries = new LinkedList();
    public final Stats stats = new Stats();
    public final int maxAgeMillis;
    public final int maxSize;

    public ExpiringQueue(int maxSize, int maxAgeMillis) {
        this.maxSize = maxSize;
        this.maxAgeMillis = maxAgeMillis;
    }

    public final void evictExpired() {
        while (true) {
            LinkedList linkedList = this.entries;
            if (!linkedList.isEmpty()) {
                TimedEntry timedEntry = (TimedEntry) linkedList.getFirst();
                ComponentRegistry.INSTANCE.emptyState.getClass();
                // Example: with maxAgeMillis 5000, an entry stamped 5000 ms ago is evicted, while
                // one stamped 4999 ms ago ends the loop.
                if (System.currentTimeMillis() - timedEntry.timestamp >= this.maxAgeMillis) {
                    Stats stats = this.stats;
                    // Each eviction increments both the eviction counter and the shared totals'
                    // removed count.
                    stats.evictions++;
                    stats.totals.removed++;
                    linkedList.remove();
                } else {
                    // The oldest entry is still fresh, so the rest are too
                    break;
                }
            } else {
                return;
            }
        }
    }
}
