package unnamed;

/** Counts of an ExpiringQueue: entries evicted as expired, and its totals. */
public final class Stats {
    public int evictions;
    public final Totals totals = new Totals();

    public static final class Totals {
        public int removed;
    }
}
