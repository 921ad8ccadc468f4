package unnamed;

/**
 * A delayed measurement task: scheduledAt is when it was scheduled, 0 when nothing is pending;
 * fire() does its work.
 */
public abstract class Timer {
    public long scheduledAt;

    public abstract void fire();
}
